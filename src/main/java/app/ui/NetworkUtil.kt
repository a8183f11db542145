/*
 * Ignores shared-element callbacks for date items, and maps numeric link protocol codes to display
 * names.
 */
package app.ui

import android.view.View
import com.norbetro.wnlcx.data.bean.DateData
import view.transition.ViewPairCallback

/** Callback for date items that takes no action. */
class NetworkUtil : ViewPairCallback<Any> {

    override fun onSharedElement(parent: View, view: View, item: Any) {
        val data: DateData = item as DateData
    }

    companion object {
        /** 链接协议 0：未指定、1:HTTP、2:HTTPS */
        @JvmStatic
        fun protocolName(protocol: Int): String {
            // Only 1 and 2 get a name; 0 or any other code yields the literal text "null", not a
            // null reference.
            return if (protocol == 1) {
                "HTTP"
            } else if (protocol == 2) {
                "HTTPS"
            } else {
                "null"
            }
        }
    }
}
