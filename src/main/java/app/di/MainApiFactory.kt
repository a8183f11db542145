/*
 * Supplies AhzyApi by constructing an AhzyApiConfig and returning its mainApi; as a single, the
 * result is reused.
 */
package app.di

import app.network.AhzyApiConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainApiFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AhzyApiConfig().mainApi
    }
}
