/*
 * Checks how AdOptionUtil decides what is allowed. Nothing is allowed before a config is set.
 * While advertising, each key follows its own switch. While auditing, every operation is blocked
 * but the raw switches stay readable. A test channel's app state overrules the server's, and first
 * activation is reported only once. Before each test, setUp installs a fresh AhzyConfig and clears
 * adOptionInfo so no config carries over, and koin is stopped after each test.
 */
package ad.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.pay.AhzyConfig
import app.pay.AhzyLib
import app.pay.TestConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdOptionUtilTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    /**
     * One option is switched on and one off, so isOperationAllowed can be seen to follow each
     * switch while advertising.
     */
    private val options = listOf(AdOption("splash_ad", true), AdOption("gaode_key", false))

    @Before
    fun setUp() {
        AhzyLib.config = AhzyConfig(ApplicationProvider.getApplicationContext<Application>())
        AdOptionUtil.adOptionInfo = null
    }

    @Test
    fun nothingIsAllowedBeforeTheConfigArrives() {
        assertFalse(AdOptionUtil.isOperationAllowed("splash_ad"))
    }

    @Test
    fun reviewBlocksAdsButKeepsSwitches() {
        AdOptionUtil.adOptionInfo = AdOptionInfo("ADVERTISING", "t1", options)
        assertTrue(AdOptionUtil.isOperationAllowed("splash_ad"))
        assertFalse(AdOptionUtil.isOperationAllowed("gaode_key"))

        // The status is changed on the same object the util holds, and the next calls already
        // answer for auditing, so the status is read again on each call.
        AdOptionUtil.adOptionInfo!!.setAppStatus("AUDITING")
        assertTrue(AdOptionUtil.checkAuditor())
        assertFalse(AdOptionUtil.isOperationAllowed("splash_ad"))
        // getOperationSwitch still returns the stored switch while isOperationAllowed refuses, so
        // the two must not be mixed up where auditing matters.
        assertTrue(AdOptionUtil.getOperationSwitch("splash_ad"))
    }

    @Test
    fun testChannelAppStateOverridesTheServer() {
        AdOptionUtil.adOptionInfo = AdOptionInfo("ADVERTISING", "t1", options)
        AhzyLib.config.testConfig = TestConfig("xiaomi", "AUDITING")
        assertTrue(AdOptionUtil.checkAuditor())
        // A null app state in the test config hands the decision back to the server's status,
        // which is advertising here.
        AhzyLib.config.testConfig = TestConfig("xiaomi", null)
        assertFalse(AdOptionUtil.checkAuditor())
    }

    @Test
    fun firstActivationIsReportedOnce() {
        // The first call answers true and marks the activation, so a second call in the same run
        // answers false.
        assertTrue(AdOptionUtil.isFirstActivation())
        assertFalse(AdOptionUtil.isFirstActivation())
    }
}
