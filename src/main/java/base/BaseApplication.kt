package base

import android.app.Application

/** Root Application of the maker's framework. */
abstract class BaseApplication : Application() {
    /** Called when the framework's start work is done; nothing by default. */
    open fun onReady() {}
}
