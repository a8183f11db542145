/*
 * Requests native ads for an activity and keeps the loaded ones in ads, which AdNativeLoadListener
 * adds to and removes from. Each loadAd call builds a fresh ATNative with its own listener and
 * asks for an ad sized to the screen width.
 */
package nativead

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd
import com.anythink.nativead.api.ATNativeNetworkListener
import kotlin.jvm.internal.Ref

class NativeAdLoader(private val activity: FragmentActivity) {

    val ads = ArrayList<NativeAd>()

    fun loadAd(
        container: ATNativeAdView, listener: ATNativeNetworkListener?, flags: Int
    ) {
        // When bit 0x20 is set in flags, the caller's listener is dropped. AdEventHub events still
        // fire.
        val callerListener = if ((flags and 0x20) != 0) null else listener
        val nativeRef = Ref.ObjectRef<ATNative>()
        val adListener = AdNativeLoadListener(callerListener, nativeRef, container, null, this)
        // The reference is set only after the listener is built. The listener reads it only when a
        // load callback arrives.
        nativeRef.element = ATNative(activity, "YOUR_PLACEMENT_ID", adListener)
        val width = activity.resources.displayMetrics.widthPixels
        val localParameters = mapOf(
            "key_width" to width,
            "key_height" to (width / 2),
            "gdtad_height" to ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        nativeRef.element!!.apply {
            setLocalExtra(localParameters)
            makeAdRequest()
        }
    }
}
