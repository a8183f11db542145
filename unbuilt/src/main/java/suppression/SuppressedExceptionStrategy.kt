package suppression

import x9.a_2

open class SuppressedExceptionStrategy : a_2() {
    /**
     * When the level is null, addSuppressed is always used.
     */
    final override fun a(cause: Throwable, exception: Throwable) {
        // Below API level 19 the base implementation is used instead of addSuppressed.
        if (ALevelHolder.SDK_INT__ != null && ALevelHolder.SDK_INT__!! < 19) {
            super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object ALevelHolder {
        // Android SDK level read by reflection, or null when unavailable or not positive.
        @JvmField
        val SDK_INT__: Int? = (runCatching {
            // Looked up by name, so this loads without Android classes; any failure or non-Int
            // yields null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
        }.getOrNull() as? Int)
            ?.takeIf { it > 0 }
    }
}
