/*
 * Purchase action that shows the pay dialog and starts AlipaySignCoroutine with the good's id and
 * prices. Results go to VipOrderResultCallback, which stores the order id or closes the dialog
 * with an error. Users who are already VIP only get their status refreshed, and if no good can be
 * found nothing happens after onPayStart.
 */
package vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.rainy.dialog.CommonBindDialog
import coroutine.ScopeProvider
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import app.pay.AlipaySignCoroutine
import app.pay.AhzyLib

/**
 * The property named it is the fragment. Inside the let below, the lambda parameter is named info
 * so that it still refers to the fragment.
 */
internal class VipPurchaseDialogAction(private val it: AhzyVipFragment<*, *>, private val goodInfo: GoodInfo?)
    : () -> Unit{
    override fun invoke() {
        if (AhzyLib.isVip(it.requireContext())){
            it.refreshVipStatus()
        } else {
            it.getViewModel().onPayStart()
            (goodInfo ?: it.getViewModel().selectedGood.value?.goodInfo)?.let { info ->
                (it.payDialogLazy.value as CommonBindDialog<*>).show(it.requireActivity())
                val activity = it.requireActivity()
                // Unlike VipPurchaseAction, there is no login check or loading indicator here; the
                // dialog shown above is the only progress feedback.
                val callback = VipOrderResultCallback(it)
                                // The Application is fetched from Koin's global container and
                                // passed to the signing coroutine.
                                val app: Application = KoinJavaComponent.get<Application>(Application::class.java)
                // A null discountPrice is passed as 0.0, so the coroutine always receives a number
                // for it.
                ScopeProvider.appScope().launch(
                    block = AlipaySignCoroutine(activity,
                            callback,
                            app,
                            info.id,info.realPrice,info.discountPrice?:0.0
                    )
                )
            }
        }
    }

}
