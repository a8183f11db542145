package app.calendar.ui

import com.norbetro.wnlcx.module.calendar.CalenderFragment
import com.nlf.calendar.Solar

class LunarSelectedLambda(private val calenderFragment: CalenderFragment) :
    Function1<Solar, Unit> {
    override fun invoke(it: Solar) {
        // Update first: the scroll reads the lunar year, month and day from the refreshed lunarEntity, and
        // any null throws.
        calenderFragment.updateLunarEntity(it)
        calenderFragment.binding.calendarView.scrollToCalendar(
            calenderFragment.lunarEntity?.yearLunar!!,
            calenderFragment.lunarEntity?.mothLunar!!,
            calenderFragment.lunarEntity?.dayLunar!!,
            true
        )
    }
}
