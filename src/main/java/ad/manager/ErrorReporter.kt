package ad.manager

import android.util.Base64

/** Encodings the maker's requests use. */
object ErrorReporter {
    /** Base64 (no wrap) of the UTF-8 bytes; how the device id travels in requests. */
    fun base64Encode2(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
