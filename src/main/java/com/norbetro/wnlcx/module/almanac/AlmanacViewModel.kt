/*
 * Holds the almanac page state and loads one day's ByDay from MainApi. getDay first looks in
 * dayCache, then falls back to the network. A ChangeTabEvent received on the main thread is passed
 * to dateListener, which the fragment uses to reload.
 */
package com.norbetro.wnlcx.module.almanac

import android.app.Application
import androidx.lifecycle.MutableLiveData
import calendar.CalendarToday
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.base.MYBaseViewModel
import event.ChangeTabEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlmanacViewModel(app: Application, private val mainApi: MainApi) :
    MYBaseViewModel(app) {

    val selectedDay = MutableLiveData<ByDay>()
    val dayCache = MutableLiveData<HashMap<String, ByDay>>()
    var dateListener: DateChangeListener? = null
    /**
     * The initial value is today's date in year-month-day form, built from CalendarToday.calendar.
     */
    val date = MutableLiveData(
        CalendarToday.calendar.let {
            "${it.curYear}-${it.curMonth}-${it.curDay}"
        }
    )


    /**
     * Returning true asks the base class to use the event bus, which onTabChanged needs in order
     * to receive events.
     */
    override fun usesEventBus(): Boolean = true

    interface DateChangeListener {
        fun onDateChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChanged(changeTabEvent: ChangeTabEvent) {
        // If no listener has been set, the event is ignored.
        dateListener?.onDateChanged()
    }

    suspend fun getDay(date: String): ByDay? {
        return if (dayCache.value?.get(date) != null) {
            dayCache.value?.get(date)
        } else {
            // The API returns a map keyed by date, and a missing key gives null, which is returned
            // as is.
            val byday = mainApi.getByday(date)[date]
            byday?.let {
                dayCache.value?.put(date, it)
            }
            return byday
        }
    }
}
