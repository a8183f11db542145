/*
 * Calls the fragment's onNotVip handler when AhzyLib reports the user is not a VIP; otherwise it
 * does nothing.
 */
package app.mine.action

import app.pay.AhzyLib
import com.welsalia.common.module.mine.AhzyMineFragment
import com.norbetro.wnlcx.module.mine.MineFragment

class NetworkCheckAction(mineFragment: MineFragment) : () -> Unit {
    private val fragment = mineFragment as AhzyMineFragment<*, *>
    override fun invoke() {
        if (!AhzyLib.isVip(fragment.requireContext())) {
            fragment.onNotVip()
        }
    }
}
