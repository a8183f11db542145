package logger

import com.rainy.log.Builder
import java.util.concurrent.atomic.AtomicBoolean

/** Holds the one rainy logger [Builder]. */
object LoggerHolder {
    val created = AtomicBoolean(false)
    lateinit var builder: Builder
}
