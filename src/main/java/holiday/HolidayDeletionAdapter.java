/*
 * Provides the DELETE statement that removes a tb_holiday_data row by id, and binds the entity's
 * id as its only parameter.
 */
package holiday;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.HolidayData;

public final class HolidayDeletionAdapter extends EntityDeletionOrUpdateAdapter<HolidayData> {
    @Override
    public String createQuery() {
        return "DELETE FROM `tb_holiday_data` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HolidayData value) {
        // A null id binds NULL, and because `id = NULL` is never true in SQL, no row is deleted.
        if (value.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.id);
        }
    }

    public HolidayDeletionAdapter(RoomDatabase database) {
        super(database);
    }
}
