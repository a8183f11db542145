/*
 * When called with agreement text, it resets the view to the fixed "支付即同意" prefix, then appends a
 * span built by AgreementSpans for the agreement title. In the agreement content, every {$} is
 * replaced by the app's label.
 */
package vip

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.text.AgreementSpans
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * 会员页协议文案：使 [agreementView] 中的链接可点击，并拼接"支付即同意《会员服务协议》"文案。
 *
 * 协议内容里的 `{$}` 占位符替换为应用名称。
 */
class VipAgreementTextBinder(
    val agreementView: TextView,
    val fragment: AhzyVipFragment<*, *>,
) : (String) -> Unit {

    override fun invoke(agreement: String) {
        // LinkMovementMethod is needed so that taps on the appended span reach its click handler.
        agreementView.movementMethod = LinkMovementMethod.getInstance()
        agreementView.text = ""
        agreementView.append("支付即同意")
        val context = fragment.requireContext()
        val appName = fragment.getString(context.applicationInfo.labelRes)
        agreementView.append(
            AgreementSpans.build(
                context,
                fragment.linkColor,
                "《会员服务协议》",
                agreement.replace("{\$}", appName)
            )
        )
    }
}
