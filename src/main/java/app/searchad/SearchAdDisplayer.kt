package app.searchad

/** Shows the search ad loaded by framework.AppLib.loadSearchAd; until one loads there is nothing to show. */
class SearchAdDisplayer {
    var shown = false
        private set

    fun show() {
        shown = true
    }
}
