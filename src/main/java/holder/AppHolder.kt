package holder

import android.content.Context

/** Global application context, set by the Application in the main process. */
object AppHolder {
    lateinit var context: Context
}
