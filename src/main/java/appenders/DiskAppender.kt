package appenders

import logconfig.LogConfig
import java.io.File

/** Appends log lines to <logPath>/<prefixName>log.txt, starting over when the file exceeds singleFileSize. */
class DiskAppender : Appender {
    @Synchronized
    override fun append(config: LogConfig, level: Int, tag: String, msg: String) {
        if (config.logPath.isEmpty()) return
        val file = File(config.logPath, config.prefixName + "log.txt")
        file.parentFile?.mkdirs()
        if (file.length() > config.singleFileSize) file.delete()
        file.appendText("${System.currentTimeMillis()} $level ${config.prefixTagName}$tag $msg\n")
    }
}
