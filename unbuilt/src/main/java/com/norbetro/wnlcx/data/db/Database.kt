package com.norbetro.wnlcx.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.norbetro.wnlcx.data.bean.LuoCompass
import connection.ConnectionSourceImpl
import dao.CachedTableSource
import dao.TableSources
import helper.BaseDatabaseHelper
import logging.Level
import logging.Logger
import support.DbSource
import table.TableInfo
import table.TableUtils

class Database(context: Context) : BaseDatabaseHelper(context) {

    /**
     * Creates the LuoCompass table, using the cached table info when the source has it and
     * building it from the class otherwise. Any failure is only printed, so callers cannot tell
     * whether the table exists.
     */
    override fun createTable(sqLiteDatabase: SQLiteDatabase, source: DbSource?) {
        try {
            val tableSource = TableSources.create(source, LuoCompass::class.java)
            val connectionSource = tableSource.connectionSource
            // Throws if the connection source is not a ConnectionSourceImpl; the catch below takes
            // it.
            val databaseType = (connectionSource as ConnectionSourceImpl).databaseType
            if (tableSource is CachedTableSource) {
                TableUtils.createTable(connectionSource, tableSource.tableInfo)
            } else {
                TableUtils.createTable(connectionSource, TableInfo(databaseType, tableSource.dataClass))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Drops the table's indexes, then the table, then recreates it, so this resets the table. If a
     * statement fails, the error is only printed and the recreate is skipped.
     */
    override fun dropTable(sqLiteDatabase: SQLiteDatabase, source: DbSource?) {
        try {
            val tableSource = TableSources.create(source, LuoCompass::class.java)
            val connectionSource = tableSource.connectionSource
            val databaseType = (connectionSource as ConnectionSourceImpl).databaseType
            val tableInfo = if (tableSource is CachedTableSource) {
                tableSource.tableInfo
            } else {
                TableInfo(databaseType, tableSource.dataClass)
            }
            val statements = ArrayList<String>()
            // A set, so an index name shared by several fields gets one DROP.
            val indexNames = HashSet<String>()
            // collect the names of all indexes of the table so they are dropped before the table
            for (fieldType in tableInfo.fieldTypes) {
                val fieldConfig = fieldType.fieldConfig
                val tableName = fieldType.tableName
                if (fieldConfig.index && fieldConfig.indexName == null) {
                    // Stores the generated name back on the field config, so later uses see the
                    // same name.
                    fieldConfig.indexName = fieldConfig.buildIndexName(tableName)
                }
                val indexName = fieldConfig.indexName
                if (indexName != null) {
                    indexNames.add(indexName)
                }
                if (fieldConfig.uniqueIndex && fieldConfig.uniqueIndexName == null) {
                    fieldConfig.uniqueIndexName = fieldConfig.buildIndexName(tableName)
                }
                val uniqueIndexName = fieldConfig.uniqueIndexName
                if (uniqueIndexName != null) {
                    indexNames.add(uniqueIndexName)
                }
            }
            val builder = StringBuilder(48)
            for (indexName in indexNames) {
                TableUtils.logger.log(
                    Level.INFO, null, "dropping index '{}' for table '{}", indexName, tableInfo.tableName,
                    Logger.NO_ARG, null
                )
                builder.append("DROP INDEX ")
                databaseType.appendEscapedName(builder, indexName)
                statements.add(builder.toString())
                // The builder is reused, so it is cleared after each statement.
                builder.setLength(0)
            }
            val statementsBefore = ArrayList<String>()
            val statementsAfter = ArrayList<String>()
            val tableBuilder = StringBuilder(64)
            val tableName = tableInfo.tableName
            TableUtils.logger.log(
                Level.INFO, null, "dropping table '{}'", tableName, Logger.NO_ARG, Logger.NO_ARG, null
            )
            tableBuilder.append("DROP TABLE ")
            val schemaName = tableInfo.schemaName
            if (schemaName != null && schemaName.length > 0) {
                databaseType.appendEscapedName(tableBuilder, schemaName)
                tableBuilder.append('.')
            }
            databaseType.appendEscapedName(tableBuilder, tableName)
            tableBuilder.append(' ')
            // These lists are always empty here. The index drops are listed before the table drop,
            // so they run first.
            statements.addAll(statementsBefore)
            statements.add(tableBuilder.toString())
            statements.addAll(statementsAfter)
            TableUtils.doStatements(connectionSource.readWriteConnection(), "drop", statements, true)
            createTable(sqLiteDatabase, source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
