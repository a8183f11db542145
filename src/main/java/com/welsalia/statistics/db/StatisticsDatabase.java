/*
 * Room database whose only entity is tb_statistics, at schema version 1 with no exported schema.
 */
package com.welsalia.statistics.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import com.welsalia.statistics.db.entity.StatisticsEntity;

/** The statistics records waiting for upload (db_statistics). */
@Database(entities = {StatisticsEntity.class}, version = 1, exportSchema = false)
public abstract class StatisticsDatabase extends RoomDatabase {
    // Volatile, so an instance one thread assigns is seen by the others.
    public static volatile StatisticsDatabase instance;

    public abstract StatisticsDao statisticsDao();
}
