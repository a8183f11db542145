package crash

/** Who hears of a crash: [listener] always, [debugListener] on the test channel only. */
class CrashConfig(val debugListener: CrashCallback?, val listener: CrashCallback)

/** Told of a crash as it happens, and of a crash recorded in an earlier run. */
interface CrashCallback {
    fun onCrash(thread: Thread, throwable: Throwable)

    suspend fun report(crashText: String)
}
