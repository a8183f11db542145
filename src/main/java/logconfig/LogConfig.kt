package logconfig

/** Settings of the rainy logger (level as android.util.Log priorities). */
class LogConfig(
    val level: Int,
    val maxFileSize: Long,
    val singleFileSize: Long,
    val logPath: String,
    val prefixName: String,
    val prefixTagName: String
)
