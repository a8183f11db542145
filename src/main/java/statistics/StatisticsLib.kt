/*
 * Buffers statistics entities in a Room database and sends them in batches through the configured
 * StatisticsHelper. Call init first, because every path reads mContext and mStatisticsConfig.
 * addStatistics stores one entity, first uploading a batch or clearing overflow depending on the
 * row count. The upload methods send rows and delete the ones that were sent. Each entry point
 * builds the shared StatisticsDatabase.instance lazily, under a lock on its class.
 */
package statistics

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.room.Room
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

object StatisticsLib {

    //上下问
    lateinit var mContext: Application

    lateinit var mStatisticsConfig: StatisticsConfig

    /**
     * Reading either lateinit field before this call throws, so init must come before any add or
     * upload.
     */
    fun init(context: Application, config: StatisticsConfig) {
        mContext = context
        mStatisticsConfig = config
    }

    @JvmName("addDeviceInfoOf")
    fun addDeviceInfo(statisticsEntity: StatisticsEntity) = statisticsEntity.addDeviceInfo()

    @JvmName("fillUserAndTimeOf")
    fun fillUserAndTime(statisticsEntity: StatisticsEntity) = statisticsEntity.fillUserAndTime()

    suspend fun addStatistics(statisticsEntity: StatisticsEntity, isCrash: Boolean) {
        try {

            // The second null test inside the lock keeps two callers from both building a
            // database. Main-thread queries are allowed, so the DAO calls run on the caller's
            // thread.
            if (StatisticsDatabase.instance == null) {
                synchronized(StatisticsDatabase::class.java) {
                    if (StatisticsDatabase.instance == null) {
                        StatisticsDatabase.instance =
                            Room.databaseBuilder(mContext, StatisticsDatabase::class.java, "db_statistics").allowMainThreadQueries().build()
                    }
                }
            }

            val statisticsDatabase = StatisticsDatabase.instance!!

            val liveCount = statisticsDatabase.statisticsDao().count()
            // With the defaults of 100 and 1000, a normal add that sees 100 stored rows uploads
            // one batch first. A crash add never uploads, but calls clearOverflow once 1000 rows
            // are stored.
            if (!isCrash) {
                if (liveCount >= mStatisticsConfig.maxCountOfUpload) {
                    upload(null, false)
                }
            } else {
                if (liveCount >= mStatisticsConfig.maxCountOfLive) {
                    statisticsDatabase.statisticsDao().clearOverflow()
                }
            }
            // User, time and version are set just before insert, so every stored row carries them.
            statisticsEntity.fillUserAndTime()
            statisticsDatabase.statisticsDao().insert(statisticsEntity)
        } catch (e: Exception) {
            // A failure is stored as an "exception" entity with isCrash true, so recording it
            // never starts an upload; a failure on the crash path is only logged.
            Log.e("StatisticsLib", "addStatistics fail: ${e.message}")
            val statisticsEntity = StatisticsEntity().apply {
                name = "exception"
                extra = """{"stackTrace": ${JSONObject.quote(e.stackTraceToString())}}"""
            }
            if (!isCrash) addStatistics(statisticsEntity, true)
        }
    }

    suspend fun upload(list: List<StatisticsEntity>?, isCrash: Boolean) {
        if (StatisticsDatabase.instance == null) {
            synchronized(StatisticsDatabase::class.java) {
                if (StatisticsDatabase.instance == null) {
                    StatisticsDatabase.instance =
                        Room.databaseBuilder(mContext, StatisticsDatabase::class.java, "db_statistics").allowMainThreadQueries().build()
                }
            }
        }
        val statisticsDatabase = StatisticsDatabase.instance!!

        // A list passed in is sent as given; otherwise at most maxCountOfUpload rows are read from
        // the database.
        val uploadList: List<StatisticsEntity> = list ?: statisticsDatabase.statisticsDao().queryList(mStatisticsConfig.maxCountOfUpload)

        if (uploadList.isEmpty()) {
            return
        }

        if (mStatisticsConfig.isNeedDeviceInfo) {
            // Device info is merged into the entities in memory only, so rows left undeleted keep
            // their earlier extra.
            uploadList.addDeviceInfoToAll()
        }
        //上传
        val uploadStatus = mStatisticsConfig.statisticsHelper.upload(uploadList)
        //删除
        if (isCrash || uploadStatus) {
            for (r in uploadList) {
                statisticsDatabase.statisticsDao().delete(r.id!!)
            }
        }
    }

    /**
     *  一次性上传分批上传完
     */
    suspend fun uploadAll() {
        if (StatisticsDatabase.instance == null) {
            synchronized(StatisticsDatabase::class.java) {
                if (StatisticsDatabase.instance == null) {
                    StatisticsDatabase.instance =
                        Room.databaseBuilder(mContext, StatisticsDatabase::class.java, "db_statistics").allowMainThreadQueries().build()
                }
            }
        }
        val statisticsDatabase = StatisticsDatabase.instance!!
        try {
            // Each pass uploads with isCrash true, which deletes the batch whatever the helper
            // returns. Any exception ends the loop and is only logged.
            while (statisticsDatabase.statisticsDao().count() > 0) {
                upload(null, true)
            }
        } catch (e: Exception) {
            Log.d("StatisticsLib", "uploadAll error: ${e.stackTraceToString()}")
        }
    }

    suspend fun uploadAllError() {
        if (StatisticsDatabase.instance == null) {
            synchronized(StatisticsDatabase::class.java) {
                if (StatisticsDatabase.instance == null) {
                    StatisticsDatabase.instance =
                        Room.databaseBuilder(mContext, StatisticsDatabase::class.java, "db_statistics").allowMainThreadQueries().build()
                }
            }
        }
        val statisticsDatabase = StatisticsDatabase.instance!!
        try {
            // All rows named error go out in one call, not capped at maxCountOfUpload. With
            // isCrash false they are deleted only if the helper reports success.
            val list = statisticsDatabase.statisticsDao().queryByName("error")
            if (list.isNotEmpty()) {
                upload(list, false)
            }
        } catch (e: Exception) {
            Log.d("StatisticsLib", "uploadAllError error: ${e.stackTraceToString()}")
        }
    }

    private fun StatisticsEntity.addDeviceInfo() {
        // Existing extra is parsed and kept, and the device keys overwrite any keys with the same
        // names. If extra is not a JSON object, JSONObject throws.
        val json = extra?.let { JSONObject(it) } ?: JSONObject()
        json.put("model", Build.MODEL)
        json.put("board", Build.BOARD)
        json.put("brand", Build.BRAND)
        json.put("systemVersion", Build.VERSION.RELEASE)
        json.put("androidVersion", Build.VERSION.SDK_INT)
        extra = json.toString()
    }

    private fun List<StatisticsEntity>.addDeviceInfoToAll() {
        for (statisticsEntity in this) {
            statisticsEntity.addDeviceInfo()
        }
    }

    private fun StatisticsEntity.fillUserAndTime() {
        user = mStatisticsConfig.statisticsHelper.encodedDeviceId
        // timeInMillis is epoch milliseconds, so the locale does not change the stored value.
        time = Calendar.getInstance(Locale.CHINA).timeInMillis
        versionCode = mStatisticsConfig.statisticsHelper.versionCode
    }
}
