/*
 * Scrolls the calendar to the view model's selected date; each as Int cast throws if its field is
 * null.
 */
package app.calendar.ui

import com.norbetro.wnlcx.module.calendar.CalenderFragment

class RefreshSelectionLambda(private val calenderFragment: CalenderFragment) : Function0<Unit> {
    override fun invoke() {
        calenderFragment.binding.calendarView.scrollToCalendar(
            calenderFragment.viewModel.selectedYear.get() as Int,
            calenderFragment.viewModel.selectedMonth.get() as Int,
            calenderFragment.viewModel.selectedDay.get() as Int,
            true
        )
    }
}
