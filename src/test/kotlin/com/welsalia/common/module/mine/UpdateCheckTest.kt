package com.welsalia.common.module.mine

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.pay.AhzyLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.MineEndpoints
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class UpdateCheckTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()

    @Test
    fun newerVersionOnTheServerIsOfferedInTheUpdateDialog() {
        // the test app is version 19; the stand-in server knows 20
        MineEndpoints.latestVersionCode = 20
        val vm = AhzyMineViewModel(ApplicationProvider.getApplicationContext())
        vm.checkNewVersion()
        // Polling stops as soon as the flag is true; a false or null flag keeps it going until the
        // rounds run out.
        repeat(100) { if (vm.hasNewVersion.value != true) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)) } }
        assertEquals(true, vm.hasNewVersion.value)

        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        var shown: Boolean? = null
        // Launched rather than blocked on, so the main looper stays free for idleFor to run the
        // coroutine and the dialog it opens.
        GlobalScope.launch(Dispatchers.Main) { shown = AhzyLib.checkAppUpdate(activity, true) }
        repeat(100) { if (shown == null) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)) } }
        assertEquals(true, shown)
        // The cast fails the test if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Compares the whole message text, so any other wording in the dialog fails the test.
        assertEquals("版本 20", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
