/*
 * On a shared-element click, puts the tapped entry into a FragmentNavigator extra keyed
 * "ahzy_vip_service_qa" and opens AhzyVipServiceQaFragment.
 */
package faq

import android.view.View
import com.welsalia.common.module.mine.vip.service.qa.AhzyVipServiceQaFragment
import navigation.FragmentNavigator
import view.transition.ViewPairCallback

class QaItemClickHandler : ViewPairCallback<AhzyVipServiceQa> {
    override fun onSharedElement(itemView: View, view: View, item: Any) {
        // The cast throws ClassCastException if any other item type is passed.
        item as AhzyVipServiceQa
        val navigator = FragmentNavigator(itemView.context)
        navigator.putExtra("ahzy_vip_service_qa", item)
        FragmentNavigator.startFragment(navigator, AhzyVipServiceQaFragment::class.java)
    }
}
