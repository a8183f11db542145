/*
 * A suspend function object run by BaseViewModel.execute in VipCheckAction; it queries user info
 * with the fragment's context and returns the result untyped.
 */
package vip

import androidx.viewbinding.ViewBinding
import app.pay.AhzyLib
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 重新查询当前用户的会员信息。
 */
class ReCheckVipCoroutine(
    val fragment: AhzyVipFragment<*, *>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        AhzyLib.queryUserInfo(fragment.requireContext())
}
