package app.mine.action

import androidx.viewbinding.ViewBinding
import app.pay.SdkHelper
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.module.mine.AhzyMineViewModel

class ClickUpdateJob(private val fragment: AhzyMineFragment<ViewBinding, AhzyMineViewModel>) {
    suspend fun invoke() {
        // Calls initSdk again with the hosting activity; requireActivity throws if the fragment is
        // detached.
        SdkHelper.initSdk(fragment.requireActivity(), true)
    }
}
