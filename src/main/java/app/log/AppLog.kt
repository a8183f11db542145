package app.log

// 日志对象
data class AppLog(
    val logLevel: Int,
    val tag: String,
    val fileName: String,
    val funcName: String,
    val line: Int,
    val pid: Int,
    val currentThreadId: Long,
    val mainThreadId: Long,
    val log: String,
) {
    // logLevel is written through the level formatter, not as a plain number
    override fun toString(): String =
        "AppLog(logLevel=" + com.rainy.log.levelName(logLevel) +
            ", tag=" + tag +
            ", fileName=" + fileName +
            ", funcName=" + funcName +
            ", line=" + line +
            ", pid=" + pid +
            ", currentThreadId=" + currentThreadId +
            ", mainThreadId=" + mainThreadId +
            ", log=" + log + ")"
}
