/*
 * A clickable span that opens the login screen with a login observer from the fragment and a
 * VipCheckAction, which checks VIP state again after login. The link is drawn in the fragment's
 * link color with no underline.
 */
package vip

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

/**
 * 会员页中的登录链接：点击时启动登录页，回调中重新检查会员状态；
 * 链接使用 [AhzyVipFragment.linkColor] 且不带下划线。
 */
class LoginAgreementSpan(
    val fragment: AhzyVipFragment<*, *>,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val observer = fragment.createLoginObserver()
        val context = fragment.requireContext()
        AhzyLoginActivity.launch(observer, context, VipCheckAction(fragment))
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = fragment.linkColor
        ds.isUnderlineText = false
    }
}
