package holiday;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import entity.HolidayData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO in suspend form. Each method takes a Continuation and returns either its result or the
 * coroutine suspension marker.
 */
@Dao
public interface HolidayDao {

    @Insert
    Object insert(HolidayData holiday, Continuation<? super Long> continuation);

    @Update
    Object update(HolidayData holiday, Continuation<? super Unit> continuation);

    @Delete
    Object delete(HolidayData holiday, Continuation<? super Unit> continuation);

    /**
     * Highest id comes first.
     */
    @Query("select * from tb_holiday_data order by id desc")
    Object getAllHolidays(Continuation<? super List<HolidayData>> continuation);
}
