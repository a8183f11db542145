package app.di

import app.network.DynamicApi
import app.network.ReleaseApiConfig
import constant.AgreementUrls

object RequestApiFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        val baseUrl = "${AgreementUrls.scheme}://${AgreementUrls.host}:${AgreementUrls.port}/"
        return ReleaseApiConfig().genRetrofitClient(
            baseUrl
        ).b(DynamicApi::class.java)
    }
}
