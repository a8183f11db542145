package app.pay

/** What the framework asks the app for (also named framework.ParamsProvider). */
interface AppVersionSource {
    fun isDebug(): Boolean

    fun getVersionCode(): Int
}
