/*
 * Receives SwitchTabEvent on the main thread and passes its position and time to the registered
 * listener, such as MainActivity.
 */
package com.norbetro.wnlcx.module.main

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import event.SwitchTabEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainViewModel(app: Application) : AhzyViewModel(app) {

    var tabChangeListener: TabChangeListener? = null

    /**
     * 切换tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: SwitchTabEvent) {
        tabChangeListener?.onTabChanged(changeTabEvent.position, changeTabEvent.time)
    }

    interface TabChangeListener {
        fun onTabChanged(position: Int, time: String)
    }

    override fun usesEventBus() = true
}
