package com.norbetro.wnlcx

import ad.manager.AdOptionUtil
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The Application starts, and after the agreement the review config comes from the (stand-in) server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppStartTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandInServer.start()
        }
    }

    @Test
    fun afterAgreementTheReviewConfigArrives() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        installed()
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("sp_is_agreement", true).commit()
        var done = false
        app.afterAgreePolicy { done = true }
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done)
        assertEquals("ADVERTISING", AdOptionUtil.adOptionInfo?.appStatus)
        assertTrue(AdOptionUtil.isOperationAllowed("splash_ad"))
        assertTrue(StandInServer.requestCount >= 2)
    }
}
