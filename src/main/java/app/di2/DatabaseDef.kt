/*
 * Builds the Database from the container's Context; as a single, it runs at most once per
 * container.
 */
package app.di2

import android.content.Context
import com.norbetro.wnlcx.data.db.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 创建 Database 单例
 */
object DatabaseDef : Function2<Scope, ParametersHolder, Database> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Database {
        return Database(
            scope.get<Context>()
        )
    }
}
