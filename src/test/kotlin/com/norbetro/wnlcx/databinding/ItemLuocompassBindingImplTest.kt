package com.norbetro.wnlcx.databinding

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ObservableInt
import androidx.test.core.app.ApplicationProvider
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.LuoCompass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A list row shows 已使用 / 使用 / 解锁 by mUseType, the VIP badge only for 解锁, and follows changes. */
@RunWith(RobolectricTestRunner::class)
class ItemLuocompassBindingImplTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()


    @Test
    fun rowFollowsUseType() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.item_luocompass, null) as ViewGroup
        val binding = ItemLuocompassBindingImpl(null, root)
        val item = LuoCompass(compass = "compass2", compass_point = "compass2_pointer", mUseType = ObservableInt(2))
        binding.setVm(item)
        binding.executePendingBindings()
        val label = root.getChildAt(1) as TextView
        val badge = (root.getChildAt(0) as ViewGroup).getChildAt(1)
        assertNotNull(binding.iamge.drawable)
        assertEquals("解锁" to View.VISIBLE, label.text.toString() to badge.visibility)
        assertEquals(Color.parseColor("#FFB200"), label.currentTextColor)

        item.mUseType.set(1)
        binding.executePendingBindings()
        assertEquals("使用" to View.GONE, label.text.toString() to badge.visibility)

        item.mUseType.set(0)
        binding.executePendingBindings()
        assertEquals("已使用", label.text.toString())
        assertEquals(Color.parseColor("#FF999999"), label.currentTextColor)
    }
}
