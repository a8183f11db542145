/*
 * Builds the page in code as a vertical column of a text view and three buttons, each button
 * forwarding its tap to AccountSettingViewModel; onViewCreated then observes the view model's user
 * to fill the text and its message to show toasts.
 */
package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.ktx.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

/** 账号管理: the signed-in account, 绑定微信, 绑定QQ and 退出登录. */
class AccountSettingFragment : Fragment() {

    /**
     * Koin view model scoped to this fragment.
     */
    private val accountViewModel by viewModel<AccountSettingViewModel>()

    /**
     * Nullable, set in onCreateView; the user observer writes through it.
     */
    var accountText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        requireActivity().title = "账号管理"
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            accountText = TextView(context).also { addView(it) }
            addView(Button(context).apply { text = "绑定微信"; setOnClickListener { accountViewModel.bindWeChat() } })
            addView(Button(context).apply { text = "绑定QQ"; setOnClickListener { accountViewModel.bindQQ(requireActivity()) } })
            addView(Button(context).apply {
                text = "退出登录"
                // logout is called first, then the activity closes at once without waiting for any
                // result.
                setOnClickListener {
                    accountViewModel.logout()
                    requireActivity().finish()
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null user or a null nickname shows 未登录.
        accountViewModel.user.observe(viewLifecycleOwner) { accountText?.text = "当前账号：" + (it?.nickName ?: "未登录") }
        // Null messages show no toast.
        accountViewModel.message.observe(viewLifecycleOwner) { it?.let { msg -> toast(msg) } }
    }
}
