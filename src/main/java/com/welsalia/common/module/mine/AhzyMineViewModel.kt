package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.pay.AhzyLib
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * The Mine page's data: the signed-in user (null when nobody is signed in) and whether the server
 * knows a newer version than this one.
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {
    val mApplication: Application = app
    val mUser: MutableLiveData<User?> = MutableLiveData()
    val hasNewVersion: MutableLiveData<Boolean> = MutableLiveData(false)

    /** Reads the stored user again (after sign-in, on every return to the page). */
    open fun initData() {
        mUser.value = AhzyLib.getCurrentUser(mApplication)
    }

    /** Asks the server for the newest version; failures leave hasNewVersion false. */
    fun checkNewVersion() {
        execute { AhzyLib.fetchUpdateInfo(mApplication) }
            .onSuccess { hasNewVersion.value = it.versionCode > AhzyLib.versionCode(mApplication) }
    }
}
