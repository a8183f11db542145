package app.mine.action

import app.pay.AhzyLib
import com.welsalia.common.module.mine.AhzyMineFragment

class ClickUpdateJob(private val fragment: AhzyMineFragment<*, *>) {
    suspend fun invoke() {
        // Calls initSdk again with the hosting activity; requireActivity throws if the fragment is
        // detached.
        AhzyLib.checkAppUpdate(fragment.requireActivity(), true)
    }
}
