package logcore

/** Formats a message and hands it to [LogManager]. */
object LogCore {
    fun log(level: Int, fmt: String?, args: Array<out Any?>) {
        val flat = (args.singleOrNull() as? Array<*>) ?: args
        val msg = if (flat.isEmpty()) fmt.toString() else runCatching { String.format(fmt.toString(), *flat) }.getOrDefault(fmt.toString())
        LogManager.log(level, "", msg)
    }
}
