package app.mine.action

import androidx.viewbinding.ViewBinding
import app.pay.SdkHelper
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.norbetro.wnlcx.module.mine.MineFragment

class NetworkCheckAction(mineFragment: MineFragment) : () -> Unit {
    /**
     * Only the AhzyMineFragment type is checked at runtime, because generic arguments are erased.
     */
    private val fragment = mineFragment as AhzyMineFragment<ViewBinding, AhzyMineViewModel>
    override fun invoke() {
        // onNotVip runs only when the SDK reports that this context is not VIP.
        if (!SdkHelper.isVip(fragment.requireContext())) {
            fragment.onNotVip()
        }
    }
}
