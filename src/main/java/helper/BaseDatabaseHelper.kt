package helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource

/**
 * The app's ORMLite database file. Subclasses create their tables on first open and, on a version
 * change, drop and recreate them (dropTable recreates).
 */
abstract class BaseDatabaseHelper(context: Context) :
    OrmLiteSqliteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    abstract fun createTable(sqLiteDatabase: SQLiteDatabase, source: ConnectionSource?)

    abstract fun dropTable(sqLiteDatabase: SQLiteDatabase, source: ConnectionSource?)

    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        createTable(database, connectionSource)
    }

    override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        dropTable(database, connectionSource)
    }

    companion object {
        const val DATABASE_NAME = "wnlcx.db"
        const val DATABASE_VERSION = 1
    }
}
