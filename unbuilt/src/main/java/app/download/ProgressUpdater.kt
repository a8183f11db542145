/*
 * Delivers download progress to an optional callback through a shared holder. The first call
 * stores a copy, and later calls overwrite that copy's fields. With no callback, it does nothing.
 */
package app.download

import kotlin.jvm.internal.Ref

class ProgressUpdater(
    private val callback: ((DownloadProgress) -> Unit)?,
    private val holder: Ref.ObjectRef<DownloadProgress?>,
) : (DownloadProgress) -> Unit {
    override fun invoke(progress: DownloadProgress) {
        val cb = callback
        if (cb != null) {
            val sent = holder.element
            if (sent == null) {
                holder.element = DownloadProgress(
                    progress.percent, progress.downloaded, progress.total
                )
            } else {
                sent.percent = progress.percent
                sent.downloaded = progress.downloaded
                sent.total = progress.total
            }
            // The holder is always set by this point, so the callback receives the holder's copy
            // rather than the caller's object.
            holder.element?.let { cb(it) } ?: Unit
        }
    }
}
