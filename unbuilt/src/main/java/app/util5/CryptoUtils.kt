/*
 * Gathers unrelated static helpers on one callback class: waiting for several Deferred values,
 * building a dialog with preset options, AES/CBC encryption to and from upper-case hex text,
 * reading bounds of Kotlin types, resuming a coroutine continuation under kotlinx dispatch rules,
 * sending an encrypted tracking event, and drawing random numbers from closed ranges. The helpers
 * share no mutable state; the two Symbol fields are constants. encrypt and decrypt derive the key
 * and IV the same way, so text from encrypt can be passed back to decrypt.
 */
package app.util5

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import view.transition.ViewPairCallback
import cipher.CipherHelper
import codec.ByteDecoder
import codec.ByteEncoder
import com.rainy.dialog.CommonBindDialog
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.random.Random
import kotlinx.coroutines.AwaitAll
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.updateUndispatchedCompletion
import text.TextChecks
import types.FlexibleType
import types.KotlinType
import types.SimpleType

class CryptoUtils : ViewPairCallback<String> {

    override fun onSharedElement(itemView: View, view: View, item: Any) {
    }

    companion object {
        @JvmField
        val UNDEFINED: Symbol = Symbol("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED: Symbol = Symbol("REUSABLE_CLAIMED")

        @JvmStatic
        suspend fun <T> awaitAll(deferreds: Array<out Deferred<T>>): List<T> {
            // An empty array returns at once without suspending.
            if (deferreds.isEmpty()) return emptyList()
            val awaitAll = AwaitAll(deferreds)
            return suspendCancellableCoroutine { continuation ->
                val nodes = Array(deferreds.size) { i ->
                    val deferred = deferreds[i]
                    // Each deferred is started, so a lazily started one still completes, and gets
                    // a node that is notified on its completion; the returned handle is kept on
                    // the node so the handler can be removed later.
                    deferred.start()
                    awaitAll.AwaitAllNode(continuation).apply {
                        handle = deferred.invokeOnCompletion(this)
                    }
                }
                // All nodes share one disposer, so every completion handler can be removed
                // together.
                val disposer = AwaitAll.DisposeHandlersOnCancel(nodes)
                for (node in nodes) {
                    node.disposer = disposer
                }
                // If the continuation already completed while nodes were being registered, the
                // handlers are removed at once; otherwise they are removed only if the caller is
                // cancelled.
                if (continuation.isCompleted) {
                    disposer.disposeAll()
                } else {
                    continuation.invokeOnCancellation(disposer)
                }
            }
        }

        /**
         * The preset values are set before configuration runs, so anything the caller sets in the
         * lambda overrides them. o is set to the current time in milliseconds as text, so dialogs
         * built in different milliseconds get different values.
         */
        @JvmStatic
        inline fun <VB : ViewBinding> createDialog(
            configuration: (CommonBindDialog<VB>) -> Unit
        ): CommonBindDialog<VB> = CommonBindDialog<VB>().apply {
            z = 10.0f
            u = 1.0f
            m(0.2f)
            o(0.8f)
            k(true)
            l(true)
            o = System.currentTimeMillis().toString()
            configuration.invoke(this)
        }

        @JvmStatic
        fun encrypt(
            text: String
        ): String? {
            // Any exception from key setup, cipher init or encryption yields null, and null skips
            // the hex step below.
            return try {
                val key = ByteDecoder.decode(byteArrayOf())
                // Kotlin's toByteArray encodes the text as UTF-8.
                val data = text.toByteArray()
                val secretKey = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // If producing the IV bytes throws, a fresh 16-byte array is used, matching the
                // AES block size.
                val ivBytes = try {
                    ByteDecoder.decode(ByteEncoder.encode("".toByteArray(charset("UTF-8"))))
                } catch (e: Exception) {
                    ByteArray(16)
                }
                val iv = IvParameterSpec(ivBytes)
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
                cipher.doFinal(data)
            } catch (e: Exception) {
                null
            }?.let { encrypted ->
                // Upper-case hex encoding of the cipher text
                val sb = StringBuilder(2 * encrypted.size)
                // Byte 0x3A (58) gives '3' from 58 shr 4 and 'A' from 58 and 0xf = 10. Byte -1
                // gives value -1, and masking with 0xf yields 15 for both nibbles, so "FF"; the
                // mask keeps negative bytes from indexing outside the 16 digits.
                for (i in encrypted.indices) {
                    val value = encrypted[i].toInt()
                    sb.append("0123456789ABCDEF"[value shr 4 and 0xf])
                    sb.append("0123456789ABCDEF"[value and 0xf])
                }
                sb.toString()
            }
        }

        @JvmStatic
        fun decrypt(hex: String): String? {
            return try {
                val key = ByteDecoder.decode(byteArrayOf())
                // Two hex digits make one byte; for an odd-length input such as "ABC" the length
                // is 1 and the trailing 'C' is ignored.
                val length = hex.length / 2
                val data = ByteArray(length)
                for (i in 0 until length) {
                    val start = i * 2
                    // Parsing "FF" gives 255, which toByte wraps to -1; a non-hex pair throws
                    // NumberFormatException, so the method returns null.
                    data[i] = Integer.valueOf(hex.substring(start, start + 2), 16).toByte()
                }
                val secretKey = SecretKeySpec(key, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // The IV must be derived exactly as in encrypt for the cipher text to decrypt.
                val ivBytes = try {
                    ByteDecoder.decode(ByteEncoder.encode("".toByteArray(charset("UTF-8"))))
                } catch (e: Exception) {
                    ByteArray(16)
                }
                cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ivBytes))
                // The bytes are decoded as UTF-8, matching encrypt; a wrong key, a wrong IV or a
                // padding mismatch makes doFinal throw, giving null.
                String(cipher.doFinal(data))
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun lowerBoundOf(type: KotlinType): SimpleType {
            // Unwrapping first means a wrapped type is judged by what it wraps; a flexible type
            // gives its lower bound, a simple type is its own bound, and any other kind throws.
            val unwrapped = type.unwrap()
            return when (unwrapped) {
                is FlexibleType -> unwrapped.lowerBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun upperBoundOf(type: KotlinType): SimpleType {
            // Mirrors lowerBoundOf but takes the upper bound of a flexible type.
            val unwrapped = type.unwrap()
            return when (unwrapped) {
                is FlexibleType -> unwrapped.upperBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun toFlexibleType(type: KotlinType): FlexibleType {
            // The cast throws ClassCastException when the unwrapped type is not flexible, so
            // callers can check isFlexibleType first.
            return type.unwrap() as FlexibleType
        }

        @JvmStatic
        fun isFlexibleType(type: KotlinType): Boolean {
            return type.unwrap() is FlexibleType
        }

        /**
         * Resumes [continuation] with [result]; a dispatched continuation whose dispatcher needs no
         * dispatch is resumed in place on the thread's unconfined event loop.
         */
        @JvmStatic
        fun <T> resumeCancellable(
            continuation: Continuation<T>,
            result: Result<T>,
            onCancellation: ((cause: Throwable) -> Unit)?
        ) {
            // Only a DispatchedContinuation goes through the dispatch logic; any other
            // continuation is resumed directly at the end.
            if (continuation is DispatchedContinuation) {
                val exception = result.exceptionOrNull()
                // The result becomes the state stored for a later dispatch: a success with a
                // cancellation handler is wrapped so that the handler can run if cancellation
                // wins, a plain success is stored as its value, and a failure is wrapped as
                // CompletedExceptionally.
                val state: Any? = if (exception == null) {
                    if (onCancellation != null) {
                        CompletedWithCancellation(onCancellation, result.getOrNull())
                    } else {
                        result.getOrNull()
                    }
                } else {
                    CompletedExceptionally(exception, false)
                }
                val delegate = continuation.continuation
                val context = continuation.context
                val dispatcher = continuation.dispatcher
                if (dispatcher.isDispatchNeeded(context)) {
                    // State and resume mode are stored on the continuation before dispatch so the
                    // task finds them when it runs.
                    continuation._state = state
                    continuation.resumeMode = 1
                    dispatcher.dispatch(continuation.context, continuation)
                } else {
                    val eventLoop = ThreadLocalEventLoop.eventLoop
                    // An unconfined event loop is already running on this thread: queue the task on it
                    if (eventLoop.useCount >= 4294967296L) {
                        continuation._state = state
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        // The use count is raised for the whole resume and lowered in the finally
                        // block, so it stays balanced even when the resume throws.
                        eventLoop.incrementUseCount(true)
                        try {
                            var cancelled = false
                            val job = continuation.context[Job]
                            // If the job is no longer active, the stored state is handed to the
                            // cancellation path and the continuation resumes with the job's
                            // cancellation exception instead of result.
                            if (job != null && !job.isActive) {
                                val cause = job.getCancellationException()
                                continuation.cancelCompletedResult(state, cause)
                                continuation.resumeWith(Result.failure(cause))
                                cancelled = true
                            }
                            if (!cancelled) {
                                val countOrElement = continuation.countOrElement
                                val delegateContext = delegate.context
                                // The delegate's thread context elements are installed for the
                                // resume and restored afterwards; when
                                // updateUndispatchedCompletion returns a completion, the context
                                // is restored only if its clearThreadContext call returns true.
                                val oldValue = updateThreadContext(delegateContext, countOrElement)
                                val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) {
                                    delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        restoreThreadContext(delegateContext, oldValue)
                                    }
                                }
                            }
                            // Run the tasks queued on the unconfined event loop
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            // Any throwable from the resume or the queued tasks goes to
                            // handleFatalException instead of propagating.
                            continuation.handleFatalException(e, null)
                        } finally {
                            eventLoop.decrementUseCount(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        @Synchronized
        fun trackEvent(
            context: Context?,
            value: String
        ) {
            // Work happens only with a non-null context; @Synchronized makes concurrent calls run
            // one at a time.
            if (!TextChecks.isEmpty("") && !TextChecks.isEmpty("") && context != null) {
                try {
                    // The value is encrypted before it is placed in the event parameters.
                    val encrypted = CipherHelper.encrypt(CipherHelper.defaultKey(), value)
                    val params = HashMap<String, String>()
                    params[""] = encrypted
                    EventTracker.track(context, "", params)
                } catch (error: Throwable) {
                    // Tracking failures are ignored
                }
            }
        }

        @JvmStatic
        fun rangeEmptyMessage(from: Number, until: Number): String {
            // For 3 and 3 this gives "Random range is empty: [3, 3)."
            return "Random range is empty: [$from, $until)."
        }

        @JvmStatic
        fun nextIntInRange(random: Random.Default, range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            // nextInt(from, until) excludes until, so last + 1 is used when it cannot overflow;
            // for 1..6 this calls nextInt(1, 7).
            return if (range.last < Int.MAX_VALUE) {
                random.nextInt(range.first, range.last + 1)
            } else if (range.first > Int.MIN_VALUE) {
                // When last is Int.MAX_VALUE the bounds are shifted down by one and the draw
                // shifted back up: 5..Int.MAX_VALUE draws from [4, Int.MAX_VALUE) and then adds 1.
                random.nextInt(range.first - 1, range.last) + 1
            } else {
                // Only the full Int range reaches this branch, and every Int is then valid, so a
                // plain nextInt() covers it.
                random.nextInt()
            }
        }

        @JvmStatic
        fun nextLongInRange(random: Random.Default, range: LongRange): Long {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            val first = range.first
            // Same scheme as nextIntInRange with Long bounds: 10..20 calls nextLong(10, 21), and a
            // range ending at Long.MAX_VALUE uses the shift-down-and-up branch.
            return if (last < Long.MAX_VALUE) {
                random.nextLong(first, last + 1L)
            } else if (first > Long.MIN_VALUE) {
                random.nextLong(first - 1L, last) + 1L
            } else {
                random.nextLong()
            }
        }
    }
}
