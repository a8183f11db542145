/*
 * Counts the view model's countDown value down without end until its coroutine is cancelled. Each
 * step waits a random 10 to 49 ms and then subtracts that same amount.
 */
package app.member.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.norbetro.wnlcx.module.mine.member.MemberViewModel
import kotlin.random.Random

class DiscountCountdownJob(
    private val model: MemberViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var countDown = Random.nextLong(10L, 50L)
        delay(countDown)
        while (true) {
            // Throws if countDown has no value yet, so it must be set before this job runs.
            val remaining = model.countDown.value!! - countDown

            // For example, 30 minus 45 resets to 3599999 instead of going negative.
            if (remaining <= 0L) {
                // 倒计时结束后重新开始
                model.countDown.value = 3599999L
            } else {
                model.countDown.value = remaining
            }
            countDown = Random.nextLong(10L, 50L)
            delay(countDown)
        }
    }
}
