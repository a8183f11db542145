/*
 * Replays a saved user action upload, where three error keys give the id type, account and
 * operation and the remaining keys become extras.
 */
package app.advertising

import app.pay.AhzyLib

class StoreActionRetry(private val service: StoreAdvertisingPlugin) : RetryAction {
    override suspend fun execute(s: String): Boolean {
        val json = org.json.JSONObject(s)
        val channel = AhzyLib.getChannelName(service.application)
        // Removing these keys first keeps them out of the extras, and a missing key throws.
        val type = json.remove("error_userid_type")!!.toString()
        val account = json.remove("error_userid")!!.toString()
        val op = json.remove("error_type")!!.toString()
        val extras = LinkedHashMap<String, Any>()
        val iter = json.keys()
        while (iter.hasNext()) {
            val k = iter.next()
            extras[k] = json.get(k)
        }
        return service.uploadAction(channel, type, account, op, extras, true).first
    }
}
