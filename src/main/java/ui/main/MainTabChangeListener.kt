/*
 * Maps tab ids "0" to "3" to an ad-option key and a no-op action, and ignores any other id. When
 * the key is not allowed, it runs the action at once; otherwise it stores the action as the
 * activity's onDismiss and loads the tab interstitial.
 */
package ui.main

import ad.loader.AdLoader
import ad.manager.AdOptionUtil
import android.widget.TabHost
import com.norbetro.wnlcx.module.main.MainActivity

class MainTabChangeListener(val activity: MainActivity) :
    TabHost.OnTabChangeListener {
    override fun onTabChanged(tabId: String?) {
        val action = when (tabId) {
            "0" -> "calender_inter_ad" to CalenderInterAdAction
            "1" -> "almanac_inter_ad" to AlmanacInterAdAction
            "2" -> "weather_inter_ad" to WeatherInterAdAction
            "3" -> "mine_inter_ad" to MineInterAdAction
            else -> return
        }

        if (!AdOptionUtil.isOperationAllowed(action.first)) {
            action.second.invoke()
            return
        }
        activity.onDismiss = action.second
        activity.tabInterstitialLoader.value.load(TabInterAdCallback(activity))
    }
}
