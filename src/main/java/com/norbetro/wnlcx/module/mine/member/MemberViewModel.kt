/*
 * Holds the member page state: the stored user, a wx_signal numeric option, the from_guide
 * argument, the agreement checkbox flag, and a countdown in milliseconds. The countdown's start
 * time is persisted on first creation, and each later creation derives the remaining time from it.
 */
package com.norbetro.wnlcx.module.mine.member

import auth.AuthTokenStore
import ad.manager.AdOptionUtil
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.ktx.SpMutableLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import java.util.Calendar
import prefs.Prefs

class MemberViewModel(app: Application, bundle: Bundle) : AhzyVipViewModel(app) {

    val user: MutableLiveData<User?> = MutableLiveData(AuthTokenStore.getUser(app))
    val wxSignal = AdOptionUtil.getNumValue("wx_signal")
    val fromGuide = bundle.getBoolean("from_guide")
    val agreementChecked: SpMutableLiveData<Boolean> = SpMutableLiveData(false)
    val countDown: MutableLiveData<Long> = MutableLiveData(0);

    init {
        // 初始化倒计时
        val start = Prefs.getLong(app, "sp_vip_count_down_start", 0L)
        // With no stored start, the current time is saved as the start and the countdown begins
        // one millisecond under an hour.
        if (start == 0L) {
            Prefs.putLong(app, "sp_vip_count_down_start", Calendar.getInstance().timeInMillis)
            countDown.value = 3599999L;
        } else {
            // The elapsed time is taken modulo one hour, so the countdown restarts every hour.
            // Example: 15 minutes after the start, 3600000 - 900000 = 2700000 ms (45 minutes)
            // remain; 75 minutes after the start, the result is again 2700000.
            countDown.value = 3600000L - (Calendar.getInstance().timeInMillis - start) % 3600000L;
        }
    }
}
