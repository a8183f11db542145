package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of tb_holiday_data (Room database database_holiday): a day of the holiday list and
 * whether it is a rest day. Fields are plain Java fields for holiday.HolidayDaoImpl and its adapters.
 */
@Entity(tableName = "tb_holiday_data")
data class HolidayData(
    @PrimaryKey(autoGenerate = true) @JvmField var id: Long? = null,
    @JvmField var isHoliday: Boolean? = null,
    @JvmField var year: Int? = null,
    @JvmField var month: Int? = null,
    @JvmField var day: Int? = null
)
