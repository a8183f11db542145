/*
 * Binds one good into the item_good layout through ItemGoodBindingImpl and reads back every
 * TextView's text in tree order. It checks that the shown price changes from realPrice to
 * discountPrice once reduced is true, and stays realPrice when discountPrice is null.
 * executePendingBindings follows every change, because data binding otherwise applies changes
 * later, and the assertion would see old texts.
 */
package com.norbetro.wnlcx.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.norbetro.wnlcx.R
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemGoodBindingImplTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    /**
     * Depth-first over the tree, leaves only: each group contributes its children's texts in child
     * order, and views that are not TextViews add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun goodShowsItsPriceAndTheDiscountedOneOnceClaimed() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val root = LayoutInflater.from(context).inflate(R.layout.item_good, null)
        val binding = ItemGoodBindingImpl(null, root)
        val good = GoodInfo().apply { name = "年度会员"; realPrice = 169.0; discountPrice = 164.0; originalPrice = 338.0; angleCopy = "最划算" }
        val reduced = MutableLiveData<Boolean?>(false)
        binding.setViewModel(GoodInfoWrap(good))
        binding.setReduced(reduced)
        binding.executePendingBindings()
        // Prices show without decimals, so 169.0 appears as 169. The original price 338.0 shows
        // with its sign in one view as ¥338, while the current price has its sign in a separate
        // view.
        assertEquals(listOf("年度会员", "¥", "169", "¥338", "最划算"), texts(root))
        reduced.value = true
        // Set again after changing the value, since with no lifecycle owner the binding does not
        // observe the LiveData itself.
        binding.setReduced(reduced)
        binding.executePendingBindings()
        assertTrue(texts(root).contains("164"))
        // a good without a discount price keeps its price
        binding.setViewModel(GoodInfoWrap(good.apply { discountPrice = null }))
        binding.executePendingBindings()
        assertTrue(texts(root).contains("169"))
    }
}
