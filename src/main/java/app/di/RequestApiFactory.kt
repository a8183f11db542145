/*
 * Supplies DynamicApi as a single: joins AgreementUrls' scheme, host and explicit port into a base
 * URL, builds a client through ReleaseApiConfig and creates the DynamicApi service from it.
 */
package app.di

import app.network.DynamicApi
import app.network.ReleaseApiConfig
import config.AppConfig as AgreementUrls
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RequestApiFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val baseUrl = "${AgreementUrls.scheme}://${AgreementUrls.host}:${AgreementUrls.port}/"
        return ReleaseApiConfig().genRetrofitClient(
            baseUrl
        ).create(DynamicApi::class.java)
    }
}
