/*
 * Supplies MainApi by creating a RetrofitServiceProvider and returning its mainApi; as a single,
 * it runs once per container.
 */
package app.di2

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.data.net.RetrofitServiceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 提供 MainApi 单例
 */
object MainApiProvider : Function2<Scope, ParametersHolder, MainApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainApi {
        return RetrofitServiceProvider().mainApi
    }
}
