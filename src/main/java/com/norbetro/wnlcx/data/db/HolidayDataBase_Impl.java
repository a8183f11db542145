/*
 * Supplies Room with the open helper, invalidation tracker and DAO for the holiday database.
 * createOpenHelper builds a callback that creates tb_holiday_data with Room's master table, checks
 * the table on disk against the expected columns, and hands each opened connection to the
 * invalidation tracker. getHolidayDao creates one HolidayDaoImpl on first use and returns it
 * afterwards.
 */
package com.norbetro.wnlcx.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import holiday.HolidayDao;
import holiday.HolidayDaoImpl;

/**
 * Written by hand in the shape Room's compiler generates for HolidayDataBase (Room.databaseBuilder
 * looks this class up by name): creates tb_holiday_data and hands out holiday.HolidayDaoImpl.
 */
public final class HolidayDataBase_Impl extends HolidayDataBase {
  /**
   * Volatile so that a DAO created under the lock is seen by threads that read the field without
   * it.
   */
  private volatile HolidayDao _holidayDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version this code expects the database file to carry.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is the only key and autoincrements; the other four columns are nullable INTEGERs
        // without defaults, matching the columns onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_holiday_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isHoliday` INTEGER, `year` INTEGER, `month` INTEGER, `day` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here must equal the first string passed after this delegate,
        // or Room rejects the file on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7c1e2f0a3d4c5b6a7f8e9d0c1b2a3f4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped; createAllTables rewrites the master row with INSERT OR
        // REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `tb_holiday_data`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored first, then the invalidation tracker sets itself up on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, type, notNull, primary-key position (1 for id, 0 for the rest),
        // default and origin; any difference on disk fails validation.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isHoliday", new TableInfo.Column("isHoliday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("tb_holiday_data", _columns,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "tb_holiday_data");
        // The failure message lists the expected and the found table descriptions side by side.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_holiday_data(entity.HolidayData).\n"
              + " Expected:\n" + _info + "\n"
              + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7c1e2f0a3d4c5b6a7f8e9d0c1b2a3f4", "6f2e9c0d1a2b3c4d5e6f7a8b9c0d1e2f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // tb_holiday_data is the only observed table, so only writes to it notify watching queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_holiday_data");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_holiday_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, and VACUUM only when no outer transaction
      // remains, since SQLite cannot VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public HolidayDao getHolidayDao() {
    // Double-checked: the unlocked read skips the lock once the DAO exists, and the locked recheck
    // keeps two threads from each creating one.
    if (_holidayDao != null) {
      return _holidayDao;
    } else {
      synchronized(this) {
        if(_holidayDao == null) {
          _holidayDao = new HolidayDaoImpl(this);
        }
        return _holidayDao;
      }
    }
  }
}
