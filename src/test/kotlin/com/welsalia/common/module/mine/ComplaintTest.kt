package com.welsalia.common.module.mine

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.net.AhzyApi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.MineEndpoints
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class ComplaintTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()

    @Test
    fun complaintIsSentWithTheChosenTypeAndThePageCloses() {
        val vm = AhzyVipServiceComplaintViewModel(ApplicationProvider.getApplicationContext(), KoinJavaComponent.get(AhzyApi::class.java))
        var closed = false
        vm.mBackAction = { closed = true }
        vm.selectedType.value = 2
        vm.submit(4f, "客服一直不回复")
        repeat(100) { if (!closed) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)) } }
        assertTrue(closed)
        assertEquals("提交成功，将为您尽快处理", ShadowToast.getTextOfLatestToast())
        val sent = JSONObject(MineEndpoints.received.last { it.first == "/ahzy/vip/complaint" }.second)
        assertEquals("服务态度", sent.getString("typeName"))
        assertEquals("客服一直不回复", sent.getString("content"))
        assertEquals(18, sent.getString("id").length)
    }
}
