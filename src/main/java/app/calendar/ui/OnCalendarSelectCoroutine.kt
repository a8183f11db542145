/*
 * Reloads the day details through getDay, using dateText's current value as text.
 */
package app.calendar.ui

import com.norbetro.wnlcx.module.calendar.CalenderFragment

suspend fun onCalendarSelect(calenderFragment: CalenderFragment) {
    calenderFragment.viewModel.getDay(calenderFragment.viewModel.dateText.get().toString())
}
