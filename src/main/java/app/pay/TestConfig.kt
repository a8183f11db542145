/*
 * Holds a channel and an app state, which toString prints under the name AhzyTestConfig.
 */
package app.pay

data class TestConfig(
    val channel: String?,
    val appState: String?
) {
    override fun toString(): String {
        return "AhzyTestConfig(channel=$channel, appState=$appState)"
    }
}
