/*
 * Provides an UPDATE statement that rewrites all five columns of the tb_holiday_data row whose id
 * matches the entity's id. It binds six placeholders: five for the new values and one for the
 * WHERE clause.
 */
package holiday;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.HolidayData;

public final class HolidayUpdateAdapter extends EntityDeletionOrUpdateAdapter<HolidayData> {
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `tb_holiday_data` SET `id` = ?,`isHoliday` = ?,`year` = ?,`month` = ?,`day` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HolidayData value) {
        // Positions 1 to 5 are bound exactly as the insertion adapter binds them, including the
        // 1/0/NULL encoding of isHoliday.
        if (value.id == null){
            statement.bindNull(1);
        }else {
            statement.bindLong(1,value.id);
        }
        final Integer _tmp;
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
        // Position 6 binds the id again for the WHERE clause, so the id column is set to its own
        // value. A null id binds NULL, which matches no row.
        if (value.id == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, value.id);
        }

    }

    public HolidayUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
