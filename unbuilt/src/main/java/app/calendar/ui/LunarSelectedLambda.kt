package app.calendar.ui

import com.norbetro.wnlcx.module.calendar.CalenderFragment
import o6.d_2

class LunarSelectedLambda(private val calenderFragment: CalenderFragment) :
    Function1<d_2, Unit> {
    override fun invoke(it: d_2) {
        // Update first: c reads the lunar year, month and day from the refreshed lunarEntity, and
        // any null throws.
        calenderFragment.updateLunarEntity(it)
        calenderFragment.binding.calendarView.c(
            calenderFragment.lunarEntity?.yearLunar!!,
            calenderFragment.lunarEntity?.mothLunar!!,
            calenderFragment.lunarEntity?.dayLunar!!,
            true
        )
    }
}
