/*
 * Room database at schema version 1 that holds only HolidayData, with a shared instance slot and a
 * holidayDao accessor that Room implements.
 */
package com.norbetro.wnlcx.data.db

import androidx.room.RoomDatabase
import holiday.HolidayDao
import entity.HolidayData

@androidx.room.Database(entities = [HolidayData::class], version = 1)
abstract class HolidayDataBase : RoomDatabase() {

    companion object {
        @JvmField
        var instance: HolidayDataBase? = null
    }

    abstract val holidayDao: HolidayDao

}
