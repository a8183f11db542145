/*
 * Selection handler for the VIP goods list. When an item view is chosen, it moves the single
 * selected mark from the view model's previous selectedGood to the item passed as extra.
 */
package vip

import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import view.transition.ViewPairCallback

/**
 * VIP商品选择监听器
 */
internal class VipGoodsSelectListener(private val fragment: AhzyVipFragment<*, *>) : ViewPairCallback<GoodInfoWrap> {
    override fun onSharedElement(itemView: View, view: View, extra: Any) {
        // extra must be a GoodInfoWrap; anything else throws ClassCastException.
        val item = extra as GoodInfoWrap
        // 取消上一个选中的商品，再选中当前商品
        fragment.viewModel().selectedGood.value?.select?.set(false)
        // Clearing the old mark before storing and marking the new item keeps reselecting correct.
        // Tapping the already selected item sets it false and then true again, so it stays
        // selected.
        fragment.viewModel().selectedGood.value = item
        item.select.set(true)
    }
}
