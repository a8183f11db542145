package topon

import app.advertising.AdStatusCallback

/** Global TopOn settings: sub channel and the app-wide ad event listener. */
object TopOnConfig {
    var subChannel: String? = null
    var listener: AdStatusCallback? = null
}
