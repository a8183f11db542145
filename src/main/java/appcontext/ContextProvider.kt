package appcontext

import android.app.Application
import android.content.Context
import org.koin.java.KoinJavaComponent

/** The application context, from the running Koin. */
object ContextProvider {
    fun get(): Context = KoinJavaComponent.get(Application::class.java)
}
