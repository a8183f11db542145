/*
 * Holds one page's state type, optional message and error, and load kind; msg and loadType can
 * still be changed after creation.
 */
package app.ui.events

data class PageState(
    val pageStateType: Int,
    var msg: String? = null,
    val throwable: Throwable? = null,
    var loadType: LoadType = LoadType.FETCH
) : Cloneable {

    public override fun clone(): Any = super.clone()

    /**
     * Example: type 2 with null msg and throwable gives 2*31*31*31 = 59582, plus the hash of
     * loadType.
     */
    override fun hashCode(): Int {
        var result = pageStateType * 31
        result = (result + (msg?.hashCode() ?: 0)) * 31
        result = (result + (throwable?.hashCode() ?: 0)) * 31
        return loadType.hashCode() + result
    }

    override fun toString(): String =
        "PageState(pageStateType=" + pageStateType + ", msg=" + msg +
            ", throwable=" + throwable + ", loadType=" + loadType + ")"
}

enum class LoadType { FETCH, REFRESH, MORE }
