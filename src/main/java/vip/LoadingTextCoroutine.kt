/*
 * Suspending loop, run as an extension on AhzyVipFragment, that keeps updating the fragment's
 * signLoadingText until its coroutine is cancelled at a delay.
 */
package vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import kotlinx.coroutines.delay

// 每800毫秒刷新一次查询中的提示文字，末尾点数在0到5之间循环
internal suspend fun AhzyVipFragment<*, *>.LoadingTextCoroutine() {
    var i = 0
    while (true) {
        // The dot string is built first, then delay runs inside also before the assignment, so
        // each text appears 800 ms later. For example, i=0 sets "正在查询" after the first wait, and
        // i=7 gives one dot.
        signLoadingText.value = "正在查询" + ".".repeat(i++ % 6).also {
            delay(800L)
        }
    }
}
