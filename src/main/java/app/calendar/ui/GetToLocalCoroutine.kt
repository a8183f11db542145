/*
 * Marks holiday days on the fragment's calendar from a local Room database. It falls back to
 * CalenderFragment.fetchHolidays when the store is empty or holds another year. The database is a
 * process-wide singleton built lazily under a class lock, and it allows queries on the main
 * thread.
 */
package app.calendar.ui

import android.app.Application
import android.graphics.Color
import androidx.room.Room
import org.koin.java.KoinJavaComponent as ServiceLocator
import com.haibin.calendarview.Calendar
import com.norbetro.wnlcx.data.db.HolidayDataBase
import com.norbetro.wnlcx.module.calendar.CalenderFragment

suspend fun getToLocal(calenderFragment: CalenderFragment) {
    // Create the shared holiday database on first use.
    if (HolidayDataBase.instance == null) {
        // Checked again under the lock so that two callers racing past the outer test build only
        // one database.
        synchronized(HolidayDataBase::class.java) {
            if (HolidayDataBase.instance == null) {
                HolidayDataBase.instance = Room.databaseBuilder(
                    ServiceLocator.inject<Application>(Application::class.java).value,
                    HolidayDataBase::class.java,
                    "database_holiday"
                ).allowMainThreadQueries().build()
            }
        }
    }
    //本地数据存在 判断是否是 同一年 的数据
    val holidayDao = HolidayDataBase.instance!!.holidayDao
    val holidays = holidayDao.getAllHolidays()
    if (holidays.isNotEmpty()) {
        // Only the first row's year is compared with curYear; the other rows are not checked.
        if (holidays[0].year == calenderFragment.viewModel.curYear.get()) {
            var i = 0
            val len = holidays.size
            while (i < len) {
                val holidayEntity = holidays[i]
                // Rows whose isHoliday is null or false add no marker, and a marked row with a
                // null year, month or day throws.
                if (holidayEntity.isHoliday == true) {
                    val marker = Calendar()
                    marker.year = holidayEntity.year!!
                    marker.month = holidayEntity.month!!
                    marker.day = holidayEntity.day!!
                    marker.schemeColor = Color.parseColor("#FF3333")
                    marker.scheme = "休"
                    calenderFragment.binding.calendarView.addSchemeDate(marker)
                }
                i++
            }
        } else {
            CalenderFragment.fetchHolidays(calenderFragment)
        }
    } else {
        CalenderFragment.fetchHolidays(calenderFragment)
    }
}
