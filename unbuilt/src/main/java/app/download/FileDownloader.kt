/*
 * Streams an OkHttp response body into request.name inside request.destPath on a worker thread,
 * reading up to request.bufferSize bytes at a time. After each read it recomputes the percentage.
 * Only when that value changes does it post a ProgressCallbackRunner wrapping a ProgressUpdater,
 * which copies the progress into progressHolder and hands the copy to the callback. The isCanceled
 * check between reads ends the loop early and keeps whatever was already read in the file.
 */
package app.download

import android.os.Looper
import androidx.annotation.WorkerThread
import app.util.logHttp
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

object FileDownloader {

    @JvmStatic
    @WorkerThread
    @Throws(Throwable::class)
    fun saveResponseBody(
        body: ResponseBody,
        request: DownloadRequest,
        isCanceled: () -> Boolean,
        callback: ((DownloadProgress) -> Unit)? = null
    ) {
        // The ProgressUpdater owns this holder and keeps the copy given to the callback here,
        // apart from progress, which the loop keeps changing.
        val progressHolder = Ref.ObjectRef<DownloadProgress?>()
        var progress: DownloadProgress? = null
        // 创作目标目录，文件夹
        val path = request.destPath
        var dFile = File(path)
        // Creates the directory and any missing parents so the target file can be opened inside
        // it.
        if (!dFile.exists()) {
            logHttp("ResponseBodyKTX", "create file path:" + dFile.path)
            dFile.mkdirs()
        }
        // 创建目标文件

        dFile = File(StringBuilder().append(path).append(File.separator)
            .append(request.name).toString())
        val source = body.source()
        val fileSize = body.contentLength()
        var contentSize = 0L
        var prePercent = 0
        val bufferSize = request.bufferSize
        val updateProgress = ProgressUpdater(callback, progressHolder)
        val file = File(dFile.path)
        // 要求：依次了源IOSOURCE，文件，写IO文件
        file.sink().buffer().use { sink ->
            if (Looper.getMainLooper() == Looper.myLooper())
                // This is thrown inside use, so the sink that was just opened is closed before the
                // Throwable propagates.
                throw Throwable("io can not in main thread")
            // Reads go straight into the sink's buffer; each full segment is written to the file
            // after the read that filled it, and the rest when the sink closes.
            val buffer = sink.buffer
            source.use { souce ->
                var readCount = source.read(buffer, bufferSize)
                var percent: Int
                while (readCount != -1L && !isCanceled()) {
                    contentSize += readCount
                    sink.emitCompleteSegments()
                    // With fileSize 2000 and contentSize 500, percent is 25; an unknown size (-1)
                    // reports no progress.
                    percent = if (fileSize > 0) (contentSize * 100 / fileSize).toInt() else prePercent
                    if (percent != prePercent) {
                        // One DownloadProgress is created on the first change and changed in place
                        // afterwards, so every post carries the same instance.
                        var current = progress
                        if (current == null) {
                            current = DownloadProgress(percent, contentSize, fileSize)
                            progress = current
                        } else {
                            current.downloaded = contentSize
                            current.percent = percent
                            current.total = fileSize
                        }
                        mainHandler.post(ProgressCallbackRunner(updateProgress, current))
                        // 循环进度的百分比
                        prePercent = percent
                    }
                    readCount = source.read(buffer, bufferSize)
                }
                // Only a cancel leaves readCount other than -1, because the loop otherwise ends at
                // the end of the stream.
                if (readCount != -1L) {
                    logHttp("FileKTX", "cancel save")
                }
            }
        }
    }
}
