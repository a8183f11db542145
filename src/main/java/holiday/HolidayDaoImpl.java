/*
 * Implements the holiday DAO over a Room database for rows of tb_holiday_data mapped to
 * HolidayData. Insert, delete and update each hand a callable to CoroutinesRoom.execute. That
 * callable wraps one adapter call in begin, mark-successful and end transaction steps, so a
 * failure rolls the write back. The read method runs a fixed query and builds a HolidayData for
 * every cursor row. The three adapters are built once in the constructor and share the same
 * database as the queries.
 */
package holiday;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.HolidayData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HolidayDaoImpl implements HolidayDao {
    public final RoomDatabase database;

    public final HolidayInsertionAdapter insertionAdapter;

    public final HolidayDeletionAdapter deletionAdapter;

    public final HolidayUpdateAdapter updateAdapter;

    /**
     * Each adapter is given this same database, so adapter writes and the read query go to one
     * store.
     */
    public HolidayDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new HolidayInsertionAdapter(database);
        this.deletionAdapter = new HolidayDeletionAdapter(database);
        this.updateAdapter = new HolidayUpdateAdapter(database);
    }

    @Override
    public Object insert(HolidayData holiday, Continuation<? super Long> continuation) {
        // Returns either the coroutine suspension marker or, once finished, the new row id as a
        // Long; the true flag tells Room this work is a transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Order matters: setTransactionSuccessful runs only if the adapter call returns
                // normally. If the call throws, that step is skipped and endTransaction in finally
                // rolls the change back.
                database.beginTransaction();
                try {
                    // The insert statement uses OR ABORT, so a constraint conflict throws here
                    // instead of replacing the existing row.
                    long _result = insertionAdapter.insertAndReturnId(holiday);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(HolidayData holiday, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Deletes by id only. If no row has that id, nothing changes and the
                    // transaction still commits.
                    deletionAdapter.handle(holiday);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(HolidayData holiday, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Overwrites the row whose id matches the entity's id; if none matches, the
                    // update affects no rows and still commits.
                    updateAdapter.handle(holiday);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllHolidays(Continuation<? super List<HolidayData>> continuation) {
        // Descending id puts rows with larger ids first, for example ids 3, 2, 1.
        final String _sql = "select * from tb_holiday_data order by id desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is passed to Room's coroutine executor together with the read, so Room can
        // cancel the query if the coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks this read as not needing a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<HolidayData>>() {
            @Override
            public List<HolidayData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws at this point instead of giving wrong values later.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "isHoliday");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    final List<HolidayData> _result = new ArrayList<HolidayData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HolidayData _item;
                        final Long _tmpId;
                        // Every column is checked for SQL NULL before it is read, so NULL becomes
                        // a Java null instead of the 0 that getLong or getInt would return.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Boolean _tmpIsHoliday;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsHoliday)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsHoliday);
                        }
                        // isHoliday is stored as an integer: 0 maps to false, any nonzero value
                        // such as 1 maps to true, and NULL stays null.
                        _tmpIsHoliday = _tmp == null ? null : _tmp != 0;
                        final Integer _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                        }
                        final Integer _tmpMonth;
                        if (_cursor.isNull(_cursorIndexOfMonth)) {
                            _tmpMonth = null;
                        } else {
                            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
                        }
                        final Integer _tmpDay;
                        if (_cursor.isNull(_cursorIndexOfDay)) {
                            _tmpDay = null;
                        } else {
                            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        }
                        // Arguments follow the entity constructor order: id, isHoliday, year,
                        // month, day.
                        _item = new HolidayData(_tmpId,_tmpIsHoliday,_tmpYear,_tmpMonth,_tmpDay);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even if mapping throws, so the cursor is always closed and the query
                    // object is released after it has been used.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
