package com.welsalia.common.module.mine

import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
