/*
 * Provides the INSERT statement for tb_holiday_data and binds a HolidayData's five fields to its
 * placeholders in the listed column order. OR ABORT makes a constraint conflict fail the
 * statement.
 */
package holiday;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.HolidayData;

public final class HolidayInsertionAdapter extends EntityInsertionAdapter<HolidayData> {
    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `tb_holiday_data` (`id`,`isHoliday`,`year`,`month`,`day`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HolidayData value) {
        // Each nullable field binds NULL when it is null and otherwise binds its value as a long,
        // so positions 1 to 5 match id, isHoliday, year, month, day.
        if (value.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.id);
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
        // null. HolidayDaoImpl reads any nonzero value back as true.
        _tmp = value.isHoliday == null ? null : (value.isHoliday ? 1 : 0);
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, _tmp);
        }
        if (value.year == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.year);
        }
        if (value.month == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.month);
        }
        if (value.day == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, value.day);
        }

    }

    public HolidayInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
