package com.welsalia.statistics.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One statistics record: what happened (name, action, object, extra JSON), by whom and when. */
@Entity(tableName = "tb_statistics")
public class StatisticsEntity {
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public String name;
    public String action;
    public String obj;
    public String extra;
    public String user;
    public Long time;
    public Integer versionCode;
}
