package com.rainy.log

import android.content.Context
import appenders.Appender
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** Settings collected before the rainy logger starts (see logcore.LogManager). */
class Builder(context: Context) {
    var level: Int = 2
    var diskLogOpen = false
    var consoleLogOpen = true
    var prefixName = ""
    var prefixTagName = ""
    var singleFileSize: Long = 1048576L
    var maxFileSize: Long = 10 * 1048576L
    var logPath: String = File(context.filesDir, "log").absolutePath
    val initialized = AtomicBoolean(false)
    val appenders: MutableList<Appender> = mutableListOf()
}

/** The name of a log level (2 VERBOSE … 7 ASSERT). */
fun levelName(level: Int) = when (level) { 2 -> "VERBOSE"; 3 -> "DEBUG"; 4 -> "INFO"; 5 -> "WARN"; 6 -> "ERROR"; else -> "ASSERT" }
