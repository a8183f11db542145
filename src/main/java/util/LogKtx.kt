/*
 * Renders a throwable and its full stack trace as text.
 */
package util

fun Throwable.toLogString(): String = stackTraceToString()
