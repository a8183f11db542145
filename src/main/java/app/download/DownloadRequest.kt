package app.download

/**
 * 下载的请求Body
 *
 * @param range          断点下载的位置
 * @param destPath       保存的目标文件路径
 * @param url            请求的链接
 * @param name           下载后的文件名
 * @param bufferSize     下载的每次读取的Buffer大小
 * @param tag            标记下载Request
 */
data class DownloadRequest(
    val range: Long = 0,
    val destPath: String,
    val url: String,
    val name: String,
    val bufferSize: Long = 1024,
    val tag: String? = null
)
