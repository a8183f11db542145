package app.tab

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.TabHost
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.SimpleMenuItem
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.norbetro.wnlcx.R
import ui.main.MainTabHelper

/**
 * Icon methods require this to be a MainTabHelper, and tab views must contain ivTabIcon.
 */
abstract class FragmentTabHelper(
    val tabHost: StableFragmentTabHost,
    val fragmentManager: FragmentManager,
    val mContext: Context,
    val defaultTab: Int
) {

    /**
     * Starts at defaultTab, so the first change deselects that tab.
     */
    var currentTabIndex: Int = defaultTab

    var tabChangeListener: TabHost.OnTabChangeListener? = null

    val listener = TabChangeListener(this)

    /** The container the tab fragments go into. */
    abstract val contentId: Int

    /** The tint of a selected icon when there are no selected icons. */
    abstract val tabTextColor: Int

    abstract val fragmentClasses: Array<Class<*>>

    abstract val titleIds: Array<Int>

    abstract val iconIds: Array<Int>?

    abstract val selectedIconIds: Array<Int>?

    /** Adds one tab per fragment class, with its title and icon, and selects defaultTab. */
    fun init() {
        tabHost.setup(mContext, fragmentManager, contentId)
        for (i in fragmentClasses.indices) {
            val spec = tabHost.newTabSpec(i.toString()).setIndicator(createTabView(titleIds[i], iconIds?.get(i)))
            tabHost.addTab(spec, fragmentClasses[i], null)
        }
        tabHost.setOnTabChangedListener(listener)
        tabHost.currentTab = defaultTab
        listener.onTabChanged(defaultTab.toString())
    }

    /**
     * Throws if the chosen icon list is null or tabIndex is outside it.
     */
    fun setIconForTab(tabIndex: Int, isSelectedIcon: Boolean) {
        val tabIcon = tabHost.tabWidget.getChildTabViewAt(tabIndex).findViewById<SimpleMenuItem>(
            R.id.ivTabIcon
        )
        val icon = if (isSelectedIcon) {
            this as MainTabHelper
            selectedIconIds!![tabIndex]
        } else {
            this as MainTabHelper
            iconIds!![tabIndex]
        }
        tabIcon.setIcon(ContextCompat.getDrawable(mContext, icon))
    }

    fun setTintForTab(tabIndex: Int, isSelected: Boolean) {
        val tabIcon = tabHost.tabWidget.getChildTabViewAt(tabIndex).findViewById<SimpleMenuItem>(
            R.id.ivTabIcon
        )
        // A null list clears the tint, so an unselected icon shows its own colours.
        var colorList: ColorStateList? = null
        if (isSelected) {
            this as MainTabHelper
            colorList = ColorStateList.valueOf(tabTextColor)
        }
        // Tints the left compound drawable. mutate keeps the tint off other users of the same
        // drawable.
        DrawableCompat.setTintList(tabIcon.compoundDrawables[0].mutate(), colorList)
    }

    fun createTabView(@StringRes textId: Int?, @DrawableRes iconId: Int?): View {
        val infalter = LayoutInflater.from(mContext)
        // Inflated without a parent, so the root layout params are ignored.
        val view = infalter.inflate(R.layout.view_main_tab, null)
        // A null text or icon hides that view rather than leaving it blank.
        if (textId != null) {
            view.findViewById<TextView>(R.id.viewMainTab_tv_tabName).setText(textId)
        } else {
            view.findViewById<TextView>(R.id.viewMainTab_tv_tabName).visibility = View.GONE
        }
        if (iconId != null) {
            view.findViewById<SimpleMenuItem>(R.id.ivTabIcon).setIcon(
                ContextCompat.getDrawable(mContext, iconId)
            )
        } else {
            view.findViewById<SimpleMenuItem>(R.id.ivTabIcon).visibility = View.GONE
        }
        return view
    }

}
