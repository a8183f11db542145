package app.calendar.ui

import android.app.Application
import android.graphics.Color
import androidx.room.Room
import bb.ServiceLocator
import app.device.a_2
import com.norbetro.wnlcx.data.db.HolidayDataBase
import com.norbetro.wnlcx.module.calendar.CalenderFragment

suspend fun getToLocal(calenderFragment: CalenderFragment) {
    // Create the shared holiday database on first use.
    if (HolidayDataBase.instance == null) {
        // Second check under the lock, so only one thread builds the database.
        synchronized(HolidayDataBase::class.java) {
            if (HolidayDataBase.instance == null) {
                HolidayDataBase.instance = Room.databaseBuilder(
                    ServiceLocator.inject(Application::class.java).value,
                    HolidayDataBase::class.java,
                    "database_holiday"
                ).allowMainThreadQueries().build()
            }
        }
    }
    //本地数据存在 判断是否是 同一年 的数据
    val holidayDao = HolidayDataBase.instance!!.holidayDao
    // Runs on the calling thread; allowMainThreadQueries lets this query run even on the main
    // thread.
    val units = holidayDao.getAll()
    if (units.isNotEmpty()) {
        // Only the first row's year is compared; any other year, or no rows, fetches holidays
        // again.
        if (units[0].year == calenderFragment.viewModel.curYear.get()) {
            var i = 0
            val len = units.size
            while (i < len) {
                val holidayEntity = units[i]
                // Only off days get a marker; a null year, month or day throws on `!!`.
                if (holidayEntity.isOffDay == true) {
                    val cae = a_2()
                    cae.n = holidayEntity.year!!
                    cae.o = holidayEntity.month!!
                    cae.p = holidayEntity.day!!
                    val color = Color.parseColor("#FF3333")
                    cae.x = color
                    cae.w = "休"
                    calenderFragment.binding.calendarView.a(cae)
                }
                i++
            }
        } else {
            calenderFragment.fetchHolidays()
        }
    } else {
        calenderFragment.fetchHolidays()
    }
}
