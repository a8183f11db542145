/*
 * Steps through the app's own start at a fixed 360 by 640 dp xxhdpi screen. Each loop round builds
 * the activity the current intent names and records it. If an AlertDialog is showing, it is
 * accepted and recorded again. splashBtn is tapped up to three times, and then the next started
 * activity is taken. When nothing was started and the activity is still open, back is pressed once
 * and the queue is read again. The loop stops at MainActivity, after eight screens, or when no
 * intent is left.
 */
package com.norbetro.wnlcx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

/**
 * Starts the program (not a test of the normal run; `mvn -B -Pstart test`): the real Application
 * with the stand-in server, SplashActivity from the launcher intent, the agreement accepted, then
 * every screen the app opens in turn until the main screen; each one's visible texts are printed
 * and its picture saved under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Started once for the class before any activity is built, and the value start returns
            // is printed in the run log.
            println("== Stand-in server: ${StandInServer.start()}")
        }
    }

    /**
     * Thirty rounds of 100 ms looper time, 3 s in all, each with a short real sleep so work on
     * other threads can post back before the screen is read.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Every window is read, not only the activity's, so dialog texts and the dim behind them
     * appear in the output and the picture.
     */
    private fun show(name: String, activity: Activity) {
        settle()
        println("== Screen $name (${activity.javaClass.simpleName})")
        for (w in Screens.windows()) Screens.visibleTexts(w.root).forEach { println("   $it") }
        println("   -> " + Screens.save(Screens.captureScreen(), "$name.png").absolutePath)
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        installed()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        // The step cap ends the run even if screens keep starting one another.
        while (intent != null && step < 8) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            show("${++step}-${cls.simpleName}", activity)
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let {
                println("== Agreeing")
                it.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                show("${++step}-agreed", activity)
            }
            // Three taps with a settle after each get through several guide pages; screens without
            // splashBtn find null and nothing happens.
            repeat(3) { activity.findViewById<View>(R.id.splashBtn)?.performClick(); settle() }
            if (cls.simpleName == "MainActivity") break
            intent = shadowOf(app).nextStartedActivity
            // Back is pressed only if nothing was started and the activity stays open; if the
            // queue is still empty afterwards, the loop ends.
            if (intent == null && !activity.isFinishing) {
                println("== Back")
                @Suppress("DEPRECATION") activity.onBackPressed()
                settle()
                intent = shadowOf(app).nextStartedActivity
            }
        }
    }
}
