/*
 * Binds the agreement dialog: tvUser gets a prompt followed by links to the user agreement and the
 * privacy policy built by AgreementLink, with LinkMovementMethod set so the link spans receive
 * taps. tvRefresh hands the dialog and onRefresh to a RefreshClickListener, and tvAgree dismisses
 * the dialog and then runs onAgree.
 */
package ui.login

import android.app.Dialog
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.databinding.DialogClockUserBinding
import config.AgreementUrls
import links.AgreementLink

public class UserAgreementBinder(
    public val owner: ClockUserDialog,
    public val activity: FragmentActivity,
    public val onRefresh: () -> Unit,
    public val onAgree: () -> Unit,
): (DialogClockUserBinding, Dialog) -> Unit {

    public override fun invoke(p1: DialogClockUserBinding, p2: Dialog): Unit { p1.tvUser.movementMethod = LinkMovementMethod.getInstance()
        // The text is cleared first so that binding again does not append the prompt a second
        // time.
        p1.tvUser.text = ""
        p1.tvUser.append("请阅读并同意")
        p1.tvUser.append(AgreementLink.create(activity, null, "《用户协议》", AgreementUrls.userAgreementUrl))
        p1.tvUser.append("和")
        p1.tvUser.append(AgreementLink.create(activity, null, "《隐私政策》", AgreementUrls.privacyPolicyUrl))
        p1.tvRefresh.setOnClickListener(RefreshClickListener(p2, onRefresh))
        p1.tvAgree.setOnClickListener(DialogClickListener(p2, onAgree, 0)) }
}
