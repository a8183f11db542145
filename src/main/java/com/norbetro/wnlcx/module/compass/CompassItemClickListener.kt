/*
 * Handles a tap on a compass in the dial list. Users who are not VIP and not auditors are routed
 * away: an mUseType 2 entry opens MemberFragment, and any other entry starts usageItemCoroutine on
 * the view model, without selecting it. Everyone else selects the compass at once.
 */
package com.norbetro.wnlcx.module.compass

import android.view.View
import com.norbetro.wnlcx.data.bean.LuoCompass
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import compass.usageItemCoroutine
import seed.DefaultDataSeeder
import ad.manager.AdOptionUtil
import navigation.FragmentNavigator
import app.pay.AhzyLib
import view.transition.ViewPairCallback

class CompassItemClickListener(
    val fragment: CompassFragment
) : ViewPairCallback<LuoCompass> {
    override fun onSharedElement(itemView: View, view: View, extra: Any?) {
        // Throws ClassCastException if extra is not a LuoCompass.
        val item = extra as LuoCompass
        if (!AdOptionUtil.checkAuditor() && !AhzyLib.isVip(fragment.requireContext())) {
            if (item.mUseType.get() == 2) { // vip专属
                FragmentNavigator(fragment).apply { bundle = null }.start(MemberFragment::class.java)
                return
            } else {// 广告
                fragment.viewModel.launch(block = { usageItemCoroutine(fragment, item) })
                return
            }
        }
        // Resets the others to 1 before the tapped item is set to 0, so the tapped item keeps 0.
        // Entries with 2 keep their value.
        DefaultDataSeeder.compassList.filter { it.type == 0 && it.mUseType.get() != 2 }.forEach {
            it.mUseType.set(1)
        }
        fragment.viewModel.compassImage.value = item.compass
        fragment.viewModel.compassPointer.value = item.compass_point
        item.mUseType.set(0)
    }
}
