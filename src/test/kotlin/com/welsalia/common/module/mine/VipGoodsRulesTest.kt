package com.welsalia.common.module.mine

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class VipGoodsRulesTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()


    private fun good(real: Double, discount: Double?) = GoodInfo().apply { realPrice = real; discountPrice = discount }

    @Test
    fun priceTextIsTheRealPriceUntilTheDiscountIsClaimed() {
        assertEquals("29.9", AhzyVipViewModel.getPriceText(good(29.9, 19.9), false))
        assertEquals("19.9", AhzyVipViewModel.getPriceText(good(29.9, 19.9), true))
        assertEquals("30", AhzyVipViewModel.getPriceText(good(30.0, null), true))
    }

    @Test
    fun goodsListComesFromTheServerWithTheYearSelected() {
        val vm = AhzyVipViewModel(ApplicationProvider.getApplicationContext())
        var loaded: Boolean? = null
        vm.loadGoodListCallback = { loaded = it }
        vm.loadGoodList()
        repeat(50) { if (loaded == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        assertEquals(true, loaded)
        val goods = vm.goodInfoWrapList!!.map { it.goodInfo.name }
        assertEquals(listOf("1个月会员", "3个月会员", "年度会员"), goods)
        val selected = vm.goodInfoData.value!!
        assertEquals("年度会员", selected.goodInfo.name)
        assertEquals(true, selected.select.get())
        // 12 months: 15 a month less 1 a month after the first = 169; the claimed discount takes 5 off
        assertEquals("169", AhzyVipViewModel.getPriceText(selected.goodInfo, false))
        assertEquals("164", AhzyVipViewModel.getPriceText(selected.goodInfo, true))
    }
}
