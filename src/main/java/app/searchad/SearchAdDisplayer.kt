package app.searchad

/** Shows the search ad loaded by AhzyLib.loadSearchAd; until one loads there is nothing to show. */
class SearchAdDisplayer {
    var shown = false
        private set

    fun show() {
        shown = true
    }
}
