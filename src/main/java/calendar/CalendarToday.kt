package calendar

import java.util.Calendar

/**
 * Today's date (month 1-based): the "today" the calendar and almanac view models (and
 * MainActivity.selectedDate) start from. Read afresh on each access.
 */
object CalendarToday {
    val calendar: Today
        get() = Today(Calendar.getInstance())

    class Today(now: Calendar) {
        val curYear: Int = now.get(Calendar.YEAR)
        val curMonth: Int = now.get(Calendar.MONTH) + 1
        val curDay: Int = now.get(Calendar.DAY_OF_MONTH)
    }
}
