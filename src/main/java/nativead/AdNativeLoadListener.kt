/*
 * Handles the results of one native ad request. Each outcome goes first to the optional caller
 * listener and then to AdEventHub. On success it takes the ad from the shared reference, renders
 * and prepares it in the given ATNativeAdView, wires dislike and event callbacks, and records it
 * in the loader's ads list.
 */
package nativead

import adevent.AdEventHub
import app.advertising.AdStatusCallback.AdFormat
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import kotlin.jvm.internal.Ref
import app.log2.LogRouter

class AdNativeLoadListener(
    private val listener: ATNativeNetworkListener?,
    private val nativeRef: Ref.ObjectRef<ATNative>,
    private val adView: ATNativeAdView,
    private val view: View?,
    private val loader: NativeAdLoader,
) : ATNativeNetworkListener {

    override fun onNativeAdLoadFail(error: AdError?) {
        LogRouter.info("onNativeAdLoadFail, p0: ${error?.fullErrorInfo}")
        listener?.onNativeAdLoadFail(error)
        AdEventHub.callback?.adError(AdFormat.NATIVE, error)
    }

    override fun onNativeAdLoaded() {
        LogRouter.info("onNativeAdLoaded")
        listener?.onNativeAdLoaded()
        // The loader fills nativeRef after building this listener. If it or its ad is null, only
        // the load event is reported.
        val ad = nativeRef.element?.nativeAd
        AdEventHub.callback?.adLoad(AdFormat.NATIVE, ad?.adInfo)
        ad?.run {
            // Express ads render with no custom view and get a close handler; other ads render
            // only when a view was supplied.
            if (isNativeExpress) {
                setDislikeCallbackListener(object : ATNativeDislikeListener() {
                    override fun onAdCloseButtonClick(view: ATNativeAdView?, info: ATAdInfo?) {
                        (view?.parent as? ViewGroup)?.let {
                            it.removeView(view)
                        }
                        loader.ads.remove(ad)
                    }
                })
                renderAdContainer(adView, null)
            } else {
                view?.let { renderAdContainer(adView, it) }
            }
            // Runs for every loaded ad, whether or not it was rendered above.
            prepare(adView, ATNativePrepareExInfo())
            setNativeEventListener(object : ATNativeEventListener {
                override fun onAdImpressed(view: ATNativeAdView?, info: ATAdInfo?) {
                    AdEventHub.callback?.adShow(AdFormat.NATIVE, info)
                }

                override fun onAdClicked(view: ATNativeAdView?, info: ATAdInfo?) {
                    AdEventHub.callback?.adClick(AdFormat.NATIVE, info)
                }

                override fun onAdVideoStart(view: ATNativeAdView?) {
                    // The video callbacks get no ATAdInfo, so the ad's own info is reported.
                    AdEventHub.callback?.adVideoStart(AdFormat.NATIVE, ad.adInfo)
                }

                override fun onAdVideoEnd(view: ATNativeAdView?) {
                    AdEventHub.callback?.adVideoEnd(AdFormat.NATIVE, ad.adInfo, true)
                }

                override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) = Unit
            })
            // Only express ads leave this list again, through their close button.
            loader.ads.add(ad)
        }
    }
}
