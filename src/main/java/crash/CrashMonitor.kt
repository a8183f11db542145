package crash

import android.app.Application
import java.io.File

/** Records an uncaught crash to a file; the next run reports it. */
object CrashMonitor {
    lateinit var application: Application
    var config: CrashConfig? = null

    private val file get() = File(application.filesDir, "pending_crash.txt")

    fun save(text: String) {
        runCatching { file.writeText(text) }
    }

    suspend fun reportPendingCrash() {
        val f = file
        if (!f.exists()) return
        val text = f.readText()
        f.delete()
        config?.listener?.report(text)
    }
}

/** Hands the disk log of the rainy logger to the crash listener. */
suspend fun uploadCrashLog() {
    val c = logcore.LogManager.config ?: return
    val log = File(c.logPath, c.prefixName + "log.txt")
    if (log.exists()) CrashMonitor.config?.listener?.report(log.readText())
}
