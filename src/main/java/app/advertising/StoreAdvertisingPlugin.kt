/*
 * Keeps the application and base URL set by initialize, plus a background loop that periodically
 * reruns queued suspend uploads. Each upload that returns false or throws is put back in the
 * queue.
 */
package app.advertising

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Store-advertising event uploader: failed uploads wait in [pending] and are retried every few seconds. */
class StoreAdvertisingPlugin {
    /**
     * Reading these before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    lateinit var baseUrl: String
    private val pending = mutableListOf<suspend () -> Boolean>()
    private var retryJob: Job? = null

    fun initialize(application: Application, baseUrl: String) {
        this.application = application
        this.baseUrl = baseUrl
    }

    fun startRetryWork(intervalMillis: Long) {
        // A second call is ignored once the job exists, so the first call's interval stays in
        // effect.
        if (retryJob != null) return
        retryJob = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            while (true) {
                delay(intervalMillis)
                // The queue is copied and emptied under the lock, so uploads run without holding
                // it and entries added meanwhile survive.
                val due = synchronized(pending) { pending.toList().also { pending.clear() } }
                // A throwing upload counts as failed, just like one returning false.
                val failed = due.filterNot { runCatching { it() }.getOrDefault(false) }
                synchronized(pending) { pending.addAll(failed) }
            }
        }
    }
}
