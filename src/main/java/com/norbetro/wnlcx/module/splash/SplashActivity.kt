/*
 * Shows a splash screen that counts timer ticks and, after 200 ticks of 50 ms (about ten seconds
 * while resumed), moves on and finishes. One Timer runs a TimerTask that posts each tick to the UI
 * thread, where the shared counter is raised and checked. onPause cancels the task and onResume
 * schedules a fresh one, so the counter keeps its value across pauses. navigateNext chooses
 * between the guide fragment and MainActivity and always ends with finish().
 */
package com.norbetro.wnlcx.module.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ProgressBar
import ad.manager.AdOptionUtil
import com.welsalia.common.module.AhzySplashActivity
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.module.main.MainActivity
import java.util.Timer
import java.util.TimerTask
import launch.LaunchState
import navigation.FragmentNavigator
import statusbar.StatusBarUtils

class SplashActivity : AhzySplashActivity() {
    private lateinit var progressBar: ProgressBar
    private var counter = 0

    override fun getPreLoadConfigs() = listOf(AhzySplashActivity.PreLoadAdConfig(adSwitcherArr = arrayOf("launch_inter_ad", "calender_inter_ad", "almanac_inter_ad", "mine_inter_ad", "calender_hour_inter_ad", "almanac_shouid_inter_ad", "almanac_auspicious_inter_ad", "weather_inter_ad")))

    override fun getLayoutId() = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusBar(this)
        progressBar = findViewById(R.id.progressBar)
        // 启动定时任务 (每 50ms 执行一次 run)
        timer.schedule(progressTask, 0, 50)
    }

    override fun initData() {
    }

    /**
     * Created at construction, before onCreate schedules on it; this one Timer thread runs every
     * task the activity schedules.
     */
    private val timer = Timer()
    private var showSplash = true
    /**
     * Set only by onPause, so the first onResume after onCreate does not schedule a second task
     * next to the one onCreate started.
     */
    private var paused = false
    override fun onDestroy() {
        super.onDestroy()
        progressTask.cancel()
        // Ends the Timer's thread with this activity.
        timer.cancel()
    }

    override fun onPause() {
        super.onPause()
        progressTask.cancel()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // A cancelled TimerTask never runs again and cannot be rescheduled, so a fresh one carries
        // the countdown on from where the pause stopped it.
        if (paused) {
            paused = false
            progressTask = newProgressTask()
            timer.schedule(progressTask, 0, 50)
        }
    }

    private var progressTask = newProgressTask()

    private fun newProgressTask() = object : TimerTask() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            runOnUiThread {
                try {
                    counter++
                    if (counter == 200) {
                        navigateNext()
                    }
                } catch (e: Exception) {
                    // ignored
                }
            }

        }
    }

    override fun navigateNext() {
        // When hotLaunch is set no screen is started, and finish alone closes the splash.
        if (!hotLaunch) {
            // The guide fragment is shown only on a first launch with the "splash_lead" switch on;
            // any other case opens MainActivity.
            if (LaunchState.isFirstLaunch(this) && AdOptionUtil.getOperationSwitch("splash_lead")) {
                FragmentNavigator(this).start(SplashFragment::class.java)
            } else {
                MainActivity.Navigator.start(this)
            }
        }
        finish()
    }
}
