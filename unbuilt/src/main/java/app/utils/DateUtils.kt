/*
 * Holds app-wide helpers: a lazily resolved application, image directory and API objects, a
 * formatter that maps numeric type codes to fixed Chinese-locale date patterns, and an
 * interstitial ad launcher. The lazy values resolve on first read. Every provider other than
 * AppProvider calls getApp, so the application must be registered with ServiceLocator before any
 * of them is read.
 */
package app.utils

import android.app.Application
import androidx.fragment.app.FragmentActivity
import ad.loader.InterstitialEventListener
import ad.manager.AdOptionUtil
import api.ApiFactory
import com.welsalia.common.AhzyApplication
import common.AhzyLib
import di.ServiceLocator
import com.welsalia.topon.module.interstitial.InterstitialAdHelper2
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import java.io.File
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {
    /**
     * lazy with no mode is synchronized, so each provider runs once even when first reads happen
     * at the same time, and its result is cached.
     */
    private val application: Lazy<AhzyApplication> = lazy(AppProvider)
    private val imageDir: Lazy<File?> = lazy(ImageDirProvider)
    private val apiService: Lazy<Any?> = lazy(ApiServiceProvider)
    private val apiClient: Lazy<Any?> = lazy(ApiClientProvider)

    fun getApp(): AhzyApplication {
        return application.value
    }

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val timeSecondFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val yearFormat = SimpleDateFormat("yyyy", Locale.CHINA)
    private val monthFormat = SimpleDateFormat("MM", Locale.CHINA)
    private val dayFormat = SimpleDateFormat("dd", Locale.CHINA)
    private val dateMinuteFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private val dateSecondFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private val colonDateFormat = SimpleDateFormat("yyyy:MM:dd", Locale.CHINA)
    private val colonMinuteFormat = SimpleDateFormat("yyyy:MM:dd HH:mm", Locale.CHINA)
    private val colonSecondFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA)
    private val slashDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
    private val slashMinuteFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)
    private val slashSecondFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
    private val weekdayNames: Array<String> = arrayOf(
        "星期日",
        "星期一",
        "星期二",
        "星期三",
        "星期四",
        "星期五",
        "星期六",
    )

    fun formatTime(time: Long, type: Int? = null): String {
        var timeMillis = time

        // A zero time means now, so 0L formats the current moment.
        if (timeMillis == 0L) {
            timeMillis = System.currentTimeMillis()
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // weekdayNames. A Wednesday gives 4, index 3, which is 星期三.
        if (type == 12) {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeMillis)

            val index = calendar.get(Calendar.DAY_OF_WEEK)
            return weekdayNames[index - 1]
        }

        // Codes are not in pattern order. For example, type 9 gives yyyy/MM/dd, type 4 gives
        // 24-hour HH:mm, and 13, 14 and 15 give the year, month and day alone.
        val format: Format = when (type) {
            4 -> timeFormat
            5 -> timeSecondFormat
            1 -> dateFormat
            13 -> yearFormat
            14 -> monthFormat
            15 -> dayFormat
            3 -> dateSecondFormat
            7 -> colonMinuteFormat
            8 -> colonSecondFormat
            9 -> slashDateFormat
            10 -> slashMinuteFormat
            11 -> slashSecondFormat
            6 -> colonDateFormat
            // 2, null and any other value
            else -> dateMinuteFormat
        }

        // SimpleDateFormat accepts a Number as epoch milliseconds, so the boxed Long is formatted
        // directly in the default time zone.
        return format.format(timeMillis)
    }

    /**
     * Shows an interstitial and calls onInterstitialAdDismiss once the ad flow ends, so callers
     * can put their next step there.
     */
    fun showInterstitialAd(adKey: String, activity: FragmentActivity, onInterstitialAdDismiss: (() -> Unit)? = null) {
        // No ad is shown when the key's operation is not allowed, the auditor check passes, or the
        // user is VIP. The callback then runs at once so the caller still proceeds.
        if (!AdOptionUtil.isOperationAllowed(adKey) || AdOptionUtil.checkAuditor() || AhzyLib.isVip(activity)) {
            onInterstitialAdDismiss?.invoke()
            return
        }

        InterstitialAdHelper2.show(InterstitialAdHelper2(
            activity,
            activity,
            object : InterstitialEventListener {
                // Showing does not end the flow. Only a close or a video error invokes the
                // callback.
                override fun onInterstitialAdShow(adInfo: ATAdInfo) {

                }

                override fun onInterstitialAdClose(adInfo: ATAdInfo) {
                    onInterstitialAdDismiss?.invoke()
                }

                override fun onInterstitialAdVideoError(error: AdError) {
                    onInterstitialAdDismiss?.invoke()
                }
            }
        ), "YOUR_INTERSTITIAL_PLACEMENT_ID")
    }

    /**
     * Casts whatever ServiceLocator holds for Application to AhzyApplication. A different
     * Application subclass would throw ClassCastException.
     */
    private object AppProvider : () -> AhzyApplication {
        override fun invoke(): AhzyApplication {
            return ServiceLocator.inject(Application::class.java).value as AhzyApplication
        }
    }

    private object ImageDirProvider : () -> File? {
        override fun invoke(): File? {
            // getExternalFilesDir can return null, for instance when shared storage is
            // unavailable, so the result is File?.
            return getApp().getExternalFilesDir("images")
        }
    }

    private object ApiServiceProvider : () -> Any? {
        override fun invoke(): Any? {
            return ApiFactory.create(45, getApp())
        }
    }

    private object ApiClientProvider : () -> Any? {
        override fun invoke(): Any? {
            return ApiFactory.create(0, getApp())
        }
    }
}
