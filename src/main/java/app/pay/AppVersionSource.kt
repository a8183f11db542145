package app.pay

/** What the framework asks the app for (also named framework.ParamsProvider). */
interface AppVersionSource {
    fun isDebug(): Boolean

    fun getVersionCode(): Int

    /** The package signature digest the maker's server checks (sent DES-encrypted as the login password). */
    fun getPacketSha(): String

    fun getAppId(): String
}
