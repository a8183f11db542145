package com.norbetro.wnlcx.data.bean

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * ORMLite table. Leave id null on insert so the database generates it. foreignAutoRefresh loads
 * the EventBean on query.
 */
@DatabaseTable(tableName = "with")
data class WithBean(@DatabaseField(generatedId = true) var id: Int? = null,
                    @DatabaseField var type: Int? = null,
                    @DatabaseField var mId: Int? = null,
                    // This is a foreign object which just stores the id from the EventBean in this field.
                    @DatabaseField(columnName = "with", foreign = true, foreignAutoRefresh = true) var mEventBean: EventBean? = null)
