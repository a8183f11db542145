/*
 * Room DAO over tb_statistics, used as an upload queue. Records are inserted, read oldest first by
 * ascending id, and deleted one at a time by id. count together with clearOverflow lets a caller
 * cap the table's size.
 */
package com.welsalia.statistics.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import com.welsalia.statistics.db.entity.StatisticsEntity;
import java.util.List;

@Dao
public interface StatisticsDao {
    @Query("SELECT COUNT(*) FROM tb_statistics")
    int count();

    /** Drops the oldest hundred records. */
    @Query("DELETE FROM tb_statistics WHERE id IN (SELECT id FROM tb_statistics ORDER BY id LIMIT 100)")
    void clearOverflow();

    /**
     * Returns the id Room generated for the new row.
     */
    @Insert
    long insert(StatisticsEntity entity);

    /**
     * Deleting an id that is absent changes nothing.
     */
    @Query("DELETE FROM tb_statistics WHERE id = :id")
    void delete(long id);

    /** The oldest [count] records. */
    @Query("SELECT * FROM tb_statistics ORDER BY id LIMIT :count")
    List<StatisticsEntity> queryList(int count);

    /**
     * Rows with that name, oldest first.
     */
    @Query("SELECT * FROM tb_statistics WHERE name = :name ORDER BY id")
    List<StatisticsEntity> queryByName(String name);
}
