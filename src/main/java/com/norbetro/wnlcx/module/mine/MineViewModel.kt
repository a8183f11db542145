/*
 * Loads the current user into mUser. For a user whose mStatus is true, it turns expireTime text
 * into epoch milliseconds; for a null or inactive user, expireTime keeps its initial 0.
 */
package com.norbetro.wnlcx.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.mine.AhzyMineViewModel
import app.pay.AhzyLib
import java.text.SimpleDateFormat

class MineViewModel(app: Application) : AhzyMineViewModel(app) {
    val expireTime: MutableLiveData<Long> = MutableLiveData(0)

    override fun initData() {
        mUser.value = AhzyLib.getCurrentUser(mApplication)

        if (mUser.value != null && mUser.value!!.mStatus) {
            // The pattern is parsed in the device's default time zone, so the same text gives
            // different millisecond values on devices set to different zones.
            expireTime.value = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse(mUser.value!!.expireTime)!!.time
        }
    }
}
