/*
 * Binds a callback and one progress object into a no-argument function that can be posted.
 */
package app.download

class ProgressCallbackRunner(
    private val callback: ((DownloadProgress) -> Unit)?,
    private val progress: DownloadProgress,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(progress)
    }
}
