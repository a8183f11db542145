package holiday

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import entity.HolidayData

/**
 * Room DAO in suspend form (HolidayDaoImpl implements it with a Continuation per method, as Room
 * generates it).
 */
@Dao
interface HolidayDao {

    @Insert
    suspend fun insert(holiday: HolidayData): Long

    @Update
    suspend fun update(holiday: HolidayData)

    @Delete
    suspend fun delete(holiday: HolidayData)

    /**
     * Highest id comes first.
     */
    @Query("select * from tb_holiday_data order by id desc")
    suspend fun getAllHolidays(): List<HolidayData>
}
