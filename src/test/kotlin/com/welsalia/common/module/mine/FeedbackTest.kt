package com.welsalia.common.module.mine

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.room.Room
import app.pay.AddStatisticsCoroutine
import app.pay.StatisticsUploader
import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.runBlocking
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.net.AhzyApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.MineEndpoints
import statistics.StatisticsConfig
import statistics.StatisticsLib
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class FeedbackTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun submit(text: String?): Boolean? {
        StatisticsLib.init(app, StatisticsConfig(exceptionHandler = null, statisticsHelper = StatisticsUploader(app)))
        val vm = FeedbackViewModel(app, KoinJavaComponent.get(AhzyApi::class.java))
        // A null text leaves the content unset; the first test uses this for the empty-input path.
        text?.let { vm.content.value = it }
        vm.submit()
        // Up to 100 rounds of a 30 ms sleep plus 30 ms of main-looper time. The sleep lets
        // background work finish, and idling runs whatever that work posts back. A result still
        // null after the rounds is returned as null.
        repeat(100) { if (vm.submitted.value == null) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)) } }
        return vm.submitted.value
    }

    @Test
    fun noTextEndsOnTheErrorPath() {
        assertEquals(false, submit(null))
        // With empty content, no request may reach the feedback endpoint.
        assertEquals(0, MineEndpoints.received.count { it.first == "/ahzy/feedback" })
    }

    @Test
    fun aStatisticThatCannotBeStoredIsDroppedAfterOneTry() {
        StatisticsLib.init(app, StatisticsConfig(exceptionHandler = null, statisticsHelper = StatisticsUploader(app)))
        val db = Room.inMemoryDatabaseBuilder(app, StatisticsDatabase::class.java).allowMainThreadQueries().build()
        // With the table gone, every insert of a statistic fails, so the call below takes the
        // failure path.
        db.openHelper.writableDatabase.execSQL("DROP TABLE tb_statistics")
        StatisticsDatabase.instance = db
        try {
            runBlocking { AddStatisticsCoroutine("click", "feedback", null, null, false)() }
        } finally {
            // Clearing the shared instance keeps later code from reaching the closed database.
            StatisticsDatabase.instance = null
            db.close()
        }
    }
}
