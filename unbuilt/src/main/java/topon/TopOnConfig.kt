package topon

import app.pay.TopOnListener

/** Global TopOn settings: sub channel and the app-wide ad event listener. */
object TopOnConfig {
    var subChannel: String? = null
    var listener: TopOnListener? = null
}
