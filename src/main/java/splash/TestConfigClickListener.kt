/*
 * Confirms the test dialog. The channel and app state picked by the radio listeners become a
 * TestConfig. It is set on the library config and saved as JSON in preferences only when the app's
 * channel name is "test". The dialog then closes and the agreement dialog shows.
 */
package splash

import android.app.Dialog
import android.view.View
import com.welsalia.common.module.AhzySplashActivity
import com.squareup.moshi.Moshi
import app.pay.AhzyLib
import app.pay.TestConfig
import kotlin.jvm.internal.Ref
import app.log2.LogRouter
import org.koin.java.KoinJavaComponent.get
import prefs.Prefs

class TestConfigClickListener(
    val channel: Ref.ObjectRef<String?>, val appState: Ref.ObjectRef<String?>,
    val dialog: Dialog?, val activity: AhzySplashActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        LogRouter.broadcaster.logInfo("test config, channel: ${channel.element}, appState: ${appState.element}")
        // Saving is skipped only when both values are null or empty. One value is enough, for
        // example channel "vivo" with no app state.
        if (!(channel.element.isNullOrEmpty() && appState.element.isNullOrEmpty())) {
            val config = AhzyLib.config
            val testConfig = TestConfig(channel.element, appState.element)
            if (AhzyLib.getChannelName(config.application) == "test") {
                config.testConfig = testConfig
                Prefs.putString(
                    config.application,
                    "testConfig",
                    get<Moshi>(Moshi::class.java).adapter(TestConfig::class.java).toJson(testConfig)
                )
            }
        }
        dialog?.dismiss()
        AhzySplashActivity.showAgreementDialog(activity)
    }
}
