/*
 * Creates and rebuilds the LuoCompass table for the ORMLite-based helper. createTable makes the
 * table through TableUtils. dropTable builds raw DROP INDEX and DROP TABLE statements from the
 * table info, runs each on the SQLiteDatabase passed in, then calls createTable, so a drop ends
 * with an empty table rather than none. Both methods catch and print every exception instead of
 * throwing it.
 */
package com.norbetro.wnlcx.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.norbetro.wnlcx.data.bean.LuoCompass
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.logger.Level
import com.j256.ormlite.logger.LoggerFactory
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableInfo
import com.j256.ormlite.table.TableUtils
import helper.BaseDatabaseHelper

class Database(context: Context) : BaseDatabaseHelper(context) {

    /**
     * Passes the DAO itself to TableUtils when it is a BaseDaoImpl, otherwise the connection
     * source and data class; failures are printed and swallowed, so a caller cannot tell whether
     * the table exists.
     */
    override fun createTable(sqLiteDatabase: SQLiteDatabase, source: ConnectionSource?) {
        try {
            val dao = DaoManager.createDao(source, LuoCompass::class.java)
            val connectionSource = dao.connectionSource
            // databaseType is not used below; dropTable reads its own for the DROP statements.
            val databaseType = connectionSource.databaseType
            if (dao is BaseDaoImpl<*, *>) {
                TableUtils.createTable(dao)
            } else {
                TableUtils.createTable(connectionSource, dao.dataClass)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun dropTable(sqLiteDatabase: SQLiteDatabase, source: ConnectionSource?) {
        try {
            val dao = DaoManager.createDao(source, LuoCompass::class.java)
            val connectionSource = dao.connectionSource
            val databaseType = connectionSource.databaseType
            // Table info comes from the DAO when it has one; otherwise it is built from the data
            // class with the source's database type.
            val tableInfo = if (dao is BaseDaoImpl<*, *>) {
                dao.tableInfo
            } else {
                TableInfo(databaseType, dao.dataClass)
            }
            val statements = ArrayList<String>()
            // A set, so an index name shared by several fields, as in a composite index, yields a
            // single DROP INDEX.
            val indexNames = HashSet<String>()
            // collect the names of all indexes of the table so they are dropped before the table
            for (fieldType in tableInfo.fieldTypes) {
                // FieldType builds the generated index names from its field config when the
                // table info is made, so they are read here.
                val indexName = fieldType.indexName
                if (indexName != null) {
                    indexNames.add(indexName)
                }
                val uniqueIndexName = fieldType.uniqueIndexName
                if (uniqueIndexName != null) {
                    indexNames.add(uniqueIndexName)
                }
            }
            val builder = StringBuilder(48)
            // The set's iteration order decides the order of the index drops, and all of them come
            // before the table drop.
            for (indexName in indexNames) {
                LoggerFactory.getLogger(TableUtils::class.java).log(
                    Level.INFO, "dropping index '{}' for table '{}", indexName, tableInfo.tableName
                )
                builder.append("DROP INDEX ")
                databaseType.appendEscapedEntityName(builder, indexName)
                statements.add(builder.toString())
                // Clearing the builder keeps each statement to exactly one index name.
                builder.setLength(0)
            }
            val statementsBefore = ArrayList<String>()
            val statementsAfter = ArrayList<String>()
            val tableBuilder = StringBuilder(64)
            val tableName = tableInfo.tableName
            LoggerFactory.getLogger(TableUtils::class.java).log(
                Level.INFO, "dropping table '{}'", tableName
            )
            tableBuilder.append("DROP TABLE ")
            val schemaName = tableInfo.schemaName
            // A non-empty schema name is prefixed as schema.table, with both parts escaped.
            if (schemaName != null && schemaName.length > 0) {
                databaseType.appendEscapedEntityName(tableBuilder, schemaName)
                tableBuilder.append('.')
            }
            databaseType.appendEscapedEntityName(tableBuilder, tableName)
            tableBuilder.append(' ')
            statements.addAll(statementsBefore)
            statements.add(tableBuilder.toString())
            statements.addAll(statementsAfter)
            // Each statement runs on its own; a failing one is printed and the rest still run.
            statements.forEach { try { sqLiteDatabase.execSQL(it) } catch (e: Exception) { e.printStackTrace() } }
            // Recreation runs even when some statements failed, because those failures were
            // already caught one by one.
            createTable(sqLiteDatabase, source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
