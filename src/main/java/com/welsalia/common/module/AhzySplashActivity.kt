/*
 * Base splash activity that shows a TopOn splash ad only once the user has accepted the privacy
 * agreement, and can preload other ads on cold start. Control enters through showSplash. If the
 * stored agreement flag is unset, a dialog is shown, and accepting it runs showSplash again. A hot
 * launch goes straight to realShowSplashAd. A cold launch hands off to the application's
 * afterAgreePolicy. realShowSplashAd polls on the activity's MainScope before calling the
 * superclass showSplash or navigateNext, and onDestroy cancels that scope.
 */
package com.welsalia.common.module

import app.advertising.AdStatusCallback
import ad.manager.AdOptionUtil
import ad.reward.RewardAdHelper
import agreement.AgreementDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import app.pay.AhzyApplication
import app.pay.AhzyLib
import com.rainy.dialog.bindDialog
import com.welsalia.common.R
import ad.loader.AdLoader
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splash.AfterAgreePolicy
import util.dpToPx
import kotlin.coroutines.CoroutineContext

abstract class AhzySplashActivity: TopOnSplashAdActivity(), CoroutineScope {

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showAgreementDialog(activity: AhzySplashActivity){
            AgreementDialog(activity) {
                activity.getSharedPreferences(activity.packageName, 0).edit().putBoolean("sp_is_agreement", true).apply()
                activity.showSplash()
            }.show()
        }
    }

    var hotLaunch = false
        private set

    private val scope = MainScope()
    /**
     * Coroutines started with launch run on the main thread and are cancelled together when
     * onDestroy calls cancel().
     */
    final override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Built only when skipInfo is first read, so the fr_ad lookup runs against the layout present
     * at that moment.
     */
    internal val skipButton = lazy {
        createSkipButton()
    }

    private val skipInfo = lazy {
        ATSplashSkipInfo(skipButton.value, SkipCallback(this))
    }

    val progress = MutableLiveData(0)

    private fun createSkipButton(): QMUIRoundButton {
        val btn = QMUIRoundButton(this)

        val widthValue = 10.dpToPx(this)
        val topMarginValue = 4.dpToPx(this)
        // Example: if 10.dpToPx gives 20 px, the button is 120 × 64 px with an 80 px top margin.
        // The END gravity is applied only when fr_ad is a FrameLayout.
        val btnLayoutParams = if (findViewById<View>(R.id.fr_ad) is FrameLayout) {
            FrameLayout.LayoutParams(widthValue * 6, (widthValue * 3.2).toInt()).apply {
                topMargin = topMarginValue * 10
                leftMargin = widthValue
                rightMargin = widthValue
                gravity = Gravity.END
            }
        } else {
            ViewGroup.MarginLayoutParams(widthValue * 6, (widthValue * 3.2).toInt()).apply {
                topMargin = topMarginValue * 10
                leftMargin = widthValue
                rightMargin = widthValue
            }
        }
        btn.layoutParams = btnLayoutParams
        btn.gravity = Gravity.CENTER
        btn.setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
        (btn.background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)
        btn.textSize = 10F
        btn.setTextColor(Color.WHITE)
        btn.text = "跳过 5"
        return btn
    }

    data class PreLoadAdConfig(
        val placementId:String = "b66d561b5566f5",
        val adType:AdStatusCallback.AdFormat = AdStatusCallback.AdFormat.INTERSTITIAL,
        val adSwitcherArr:Array<String>? = null
    )

    /**
     * Returning null or an empty list means nothing is preloaded.
     */
    abstract fun getPreLoadConfigs():List<PreLoadAdConfig>?

    final override fun getAdTimeout(): Int{
        return 10000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so hotLaunch already holds its value when the superclass
        // creation code runs.
        hotLaunch = intent.getBooleanExtra("hot_launch", false)
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    final override fun preloadAds() {
        if (hotLaunch) return // 热启动时不预加载广告
        getPreLoadConfigs()?.forEach {
            // 任一广告开关允许时才预加载
            val isAdShow = it.adSwitcherArr?.any { adsSwitcher -> AdOptionUtil.isOperationAllowed(adsSwitcher) } ?: false
            if (isAdShow) {
                val adId: String = it.placementId
                when (it.adType) { // 只预加载插屏广告和激励视频广告
                    AdStatusCallback.AdFormat.REWARD -> { // 当要预加载的是激励视频广告时
                        val helper = RewardAdHelper(this, this)
                        helper.preloadOnly = true
                        helper.autoLoadListener = null
                        helper.loadAd(adId)
                    }
                    AdStatusCallback.AdFormat.INTERSTITIAL -> { // 当要预加载的是插屏广告时
                        val helper = AdLoader(this, this, null)
                        helper.preloadOnly = true
                        helper.loadAd(adId)
                    }
                    else -> {}
                }
            }
        }
    }

    final override fun showSplash() {
        // 检查用户隐私，弹窗提示用户
        if (!getSharedPreferences(packageName, 0)
                .getBoolean("sp_is_agreement", false)
        ) {
            // The "test" channel uses its own dialog layout, which cannot be dismissed by tapping
            // outside or going back. It is wired up through AgreementDialogBinder.
            if (AhzyLib.getChannelName(this) == "test") {
                bindDialog {
                    setResId(R.layout.dialog_splash_agreement_test)
                    setWidthRatio(0.9f)
                    setOutCancel(false)
                    setCancel(false)
                    setBindView(AgreementDialogBinder(this@AhzySplashActivity))
                }.show(this)
            } else {
                // 执行同意流程
                showAgreementDialog(this)
            }
            // Nothing else runs until the agreement is accepted.
            return
        }

        if (hotLaunch) { // 热启动时直接展示开屏广告
            realShowSplashAd()
            return
        }

        // 隐私协议同意后的策略
        (application as AhzyApplication).afterAgreePolicy { AfterAgreePolicy(this).run() }
    }

    // 加载开屏广告，并等待后再进入开屏流程
    fun realShowSplashAd(){
        // While the track id is unset, a splash ad is prepared and loaded right away, with the
        // 10000 timeout from getAdTimeout.
        if (AdOptionUtil.isUserTrackIdUnset()){
            prepareSplashAd()
            val splashAd = ATSplashAd(application, "b66d561b4a6848", null, getAdTimeout(), "")
            splashAd.loadAd()
        }

        launch {
            application as AhzyApplication
            // 最多等待10次，每次1秒
            var delayCount = 1
            delay(1000)
            while (true) {
                if (!AdOptionUtil.isUserTrackIdUnset()) {
                    if (AdOptionUtil.isOperationAllowed("splash_ad")) {
                        // 展示开屏广告
                        super.showSplash()
                    } else {
                        navigateNext()
                    }
                    break
                }

                // Once the track id is set, the splash ad is shown if "splash_ad" is allowed, and
                // navigateNext runs otherwise. If it is still unset after the tenth one-second
                // wait (about 10 s), the splash ad is shown without checking the switch.
                if (delayCount == 10) {
                    // 展示开屏广告
                    super.showSplash()
                    break
                }

                // 继续等待
                delayCount++
                delay(1000)
            }
        }
    }

    final override fun getSkipInfo(): ATSplashSkipInfo {
        return skipInfo.value
    }

    override fun onDestroy() {
        // Cancelling the scope stops a polling loop that is still running, so it cannot call
        // showSplash or navigateNext after the activity is destroyed.
        cancel()
        super.onDestroy()
    }

}
