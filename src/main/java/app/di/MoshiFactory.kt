/*
 * Builds no Moshi of its own; as a single, the first value read from RetrofitClient is reused for
 * every later lookup.
 */
package app.di

import client.RetrofitClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns RetrofitClient.moshi, registered under Moshi in AppModules.networkModule.
 */
object MoshiFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return RetrofitClient.moshi
    }
}
