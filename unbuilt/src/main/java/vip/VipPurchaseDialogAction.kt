package vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.rainy.dialog.CommonBindDialog
import app.AppScope
import coroutines.CoroutineLauncher
import di.ServiceLocator
import app.pay.AlipaySignCoroutine
import pay.PayManager

internal class VipPurchaseDialogAction(private val it: AhzyVipFragment<ViewBinding, AhzyVipViewModel>, private val goodInfo: GoodInfo?)
    : () -> Unit{
    override fun invoke() {
        if (PayManager.isVip(it.requireContext())){
            it.refreshVipStatus()
        } else {
            // onPayStart runs even when no product resolves, and in that case nothing else
            // happens.
            it.getViewModel().onPayStart()
            (goodInfo ?: it.getViewModel().selectedGood.value?.goodInfo)?.let { info ->
                (it.payDialogLazy.value as CommonBindDialog).show(it)
                // The pay dialog is shown before the sign request is launched, and a failure later
                // dismisses it.
                val activity = it.requireActivity()
                val callback = VipOrderResultCallback(it)
                PayManager.checkInit()
                val app: Application = ServiceLocator.inject(Application::class.java).value
                // A missing discountPrice is sent as 0.0; the result goes to
                // VipOrderResultCallback.
                CoroutineLauncher.launch(
                    AppScope.get(),
                    null,
                    AlipaySignCoroutine(activity,
                            callback,
                            app,
                            info.id,info.realPrice,info.discountPrice?:0.0,
                            null
                    ),
                    3
                )
            }
        }
    }

}
