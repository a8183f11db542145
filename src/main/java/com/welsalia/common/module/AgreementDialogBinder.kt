/*
 * Wires the dialog's views: the two radio groups get listeners holding shared refs, the confirm
 * button's listener holds the same refs with the dialog and activity, and the close button's
 * listener gets the dialog and activity.
 */
package com.welsalia.common.module

import android.app.Dialog
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.welsalia.common.R
import splash.AppStateRadioListener
import splash.ChannelRadioListener
import splash.DismissClickListener
import splash.TestConfigClickListener
import kotlin.jvm.internal.Ref

/** Binds the test channel's config dialog: channel and app-state choices, confirm and close. */
class AgreementDialogBinder(private val activity: AhzySplashActivity) : (ViewBinding, Dialog) -> Unit {
    override fun invoke(binding: ViewBinding, dialog: Dialog) {
        val root = binding.root
        // Both refs start null; the same instances go to the radio listeners and to the confirm
        // listener, so a choice made in a group is seen on confirm.
        val channel = Ref.ObjectRef<String?>()
        val appState = Ref.ObjectRef<String?>()
        root.findViewById<RadioGroup>(R.id.rg_channel).setOnCheckedChangeListener(ChannelRadioListener(channel))
        root.findViewById<RadioGroup>(R.id.rg_app_state).setOnCheckedChangeListener(AppStateRadioListener(appState))
        root.findViewById<android.view.View>(R.id.tv_confirm).setOnClickListener(TestConfigClickListener(channel, appState, dialog, activity))
        root.findViewById<android.view.View>(R.id.iv_close).setOnClickListener(DismissClickListener(dialog, activity))
    }
}
