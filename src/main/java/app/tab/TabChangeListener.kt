package app.tab

import android.widget.TabHost
import ui.main.MainTabHelper

/**
 * FragmentTabHost标签切换监听类
 */
class TabChangeListener(val helper: FragmentTabHelper) :
    TabHost.OnTabChangeListener {
    /**
     * helper must be a MainTabHelper, or the cast throws ClassCastException.
     */
    override fun onTabChanged(tabId: String?) {
        helper as MainTabHelper
        // With no selected icons, selection is shown by tinting the normal icon instead of
        // swapping it.
        val useTint = helper.selectedIconIds.isNullOrEmpty()
        val tabHost = helper.tabHost
        if (useTint) {
            // tab标签图标着色
            if (!helper.iconIds.isNullOrEmpty()) {
                val newTabIndex = tabHost.currentTab
                val oldTabIndex = helper.currentTabIndex
                helper.setTintForTab(newTabIndex, true)
                // Skipped on reselect, so the same tab is not reset to unselected straight away.
                if (oldTabIndex != newTabIndex) {
                    helper.setTintForTab(oldTabIndex, false)
                }
            }
        } else {
            // tab标签图标更换
            val newTabIndex = tabHost.currentTab
            val oldTabIndex = helper.currentTabIndex
            helper.setIconForTab(newTabIndex, true)
            if (oldTabIndex != newTabIndex) {
                helper.setIconForTab(oldTabIndex, false)
            }
        }
        // Runs before currentTabIndex is updated, so the outer listener still sees the previous
        // index.
        helper.tabChangeListener?.onTabChanged(tabId)
        helper.currentTabIndex = tabHost.currentTab
    }
}
