package app.pay

/** What the maker's library asks of the Application: version, package signature, app id, debug. */
interface IAhzyParamsProvider {
    fun getVersionCode(): Int

    fun getPacketSha(): String

    fun getAppId(): String

    fun isDebug(): Boolean
}
