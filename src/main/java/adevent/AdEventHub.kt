package adevent

import app.advertising.AdStatusCallback

/** Where every ad reports its events, when an application-wide listener is set. */
object AdEventHub {
    @JvmField
    var callback: AdStatusCallback? = null
}
