/*
 * Retries an ad income upload from its saved JSON text by parsing it back into a
 * StoreAdvertisingAdIncome and resending it through the plugin.
 */
package app.advertising

import bb.ServiceLocator
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import json.types.ApiService

class AdIncomeUploadAction(private val service: StoreAdvertisingPlugin) : RetryAction {
    override suspend fun execute(s: String): Boolean {
        val moshi = ServiceLocator.resolve(ApiService::class.java).value
        val adapter = moshi.adapter(StoreAdvertisingAdIncome::class.java)
        // A JSON null literal parses to null and throws here.
        val adIncome = adapter.fromJson(s)!!
        return service.collectAdIncomeWithRetry(adIncome, true)
    }
}
