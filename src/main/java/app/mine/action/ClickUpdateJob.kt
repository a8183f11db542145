package app.mine.action

import app.pay.AhzyLib
import com.welsalia.common.module.mine.AhzyMineFragment

class ClickUpdateJob(private val fragment: AhzyMineFragment<*, *>) {
    suspend fun invoke() {
        // Checks for an app update, showing its dialog; requireActivity throws if the fragment is
        // detached.
        AhzyLib.checkAppUpdate(fragment.requireActivity(), true)
    }
}
