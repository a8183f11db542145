package com.norbetro.wnlcx.data.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import entity.HolidayData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HolidayDataBaseTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()


    /** database_holiday stores every entry (a new row each, ids generated) and reads them newest first. */
    @Test
    fun storesEntriesAndReadsThemNewestFirst() = runBlocking {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext<Application>(),
            HolidayDataBase::class.java, "database_holiday").allowMainThreadQueries().build()
        val shared = HolidayData()
        for ((day, rest) in listOf(1 to true, 2 to true, 8 to false)) {
            shared.year = 2023; shared.month = 10; shared.day = day; shared.isHoliday = rest
            db.holidayDao.insert(shared)
        }
        val all = db.holidayDao.getAllHolidays()
        assertEquals(listOf(8, 2, 1), all.map { it.day })
        assertEquals(listOf(false, true, true), all.map { it.isHoliday })
        db.close()
    }
}
