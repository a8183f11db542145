/*
 * Tab host whose tabs are fragments in one container. setup must run before addTab; it also
 * registers the host as its own TabHost listener. Each tab change runs showTab in one transaction,
 * which adds the chosen fragment the first time or shows it, and hides every other tab's fragment.
 * Fragments are never removed. An outside listener set through setOnTabChangedListener is called
 * after the switch.
 */
package com.welsalia.base.widget.tab

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A tab host whose tabs are fragments in one container: switching tabs shows one fragment and
 * hides the others, so each tab's fragment and view are created once and kept.
 */
class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    private class TabInfo(val tag: String, val fragmentClass: Class<*>, val args: Bundle?)

    private val tabs = ArrayList<TabInfo>()
    private lateinit var fragmentManager: FragmentManager
    private var containerId = 0
    private var onTabChangeListener: OnTabChangeListener? = null

    fun setup(context: Context, manager: FragmentManager, containerId: Int) {
        setup()
        fragmentManager = manager
        this.containerId = containerId
        // The super call is needed because the override below only stores an outside listener and
        // does not register it.
        super.setOnTabChangedListener(this)
    }

    fun addTab(spec: TabSpec, fragmentClass: Class<*>, args: Bundle?) {
        // Each tab's content is an empty placeholder view; what the tab shows is its fragment in
        // containerId.
        spec.setContent { View(context) }
        tabs.add(TabInfo(spec.tag, fragmentClass, args))
        addTab(spec)
        // The first tab added is shown at once.
        if (tabs.size == 1) showTab(spec.tag)
    }

    override fun setOnTabChangedListener(listener: OnTabChangeListener?) {
        onTabChangeListener = listener
    }

    override fun onTabChanged(tabId: String?) {
        showTab(tabId)
        onTabChangeListener?.onTabChanged(tabId)
    }

    /**
     * A tabId that matches no tab hides every existing fragment and adds nothing.
     */
    private fun showTab(tabId: String?) {
        val transaction = fragmentManager.beginTransaction()
        for (tab in tabs) {
            val fragment: Fragment? = fragmentManager.findFragmentByTag(tab.tag)
            if (tab.tag == tabId) {
                if (fragment == null) {
                    // Creates the fragment through the manager's fragmentFactory, gives it the
                    // tab's args and tags it with the tab tag, so later calls find it by tag
                    // instead of creating it again.
                    val created = fragmentManager.fragmentFactory.instantiate(context.classLoader, tab.fragmentClass.name)
                    created.arguments = tab.args
                    transaction.add(containerId, created, tab.tag)
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // Commits synchronously, so the next findFragmentByTag sees the new fragment. Allowing
        // state loss keeps a switch after the state is saved from throwing.
        transaction.commitNowAllowingStateLoss()
    }
}
