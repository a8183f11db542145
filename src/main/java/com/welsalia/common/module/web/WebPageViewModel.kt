package com.welsalia.common.module.web

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

/** The web page's address and title (fragment arguments "url", "title"). */
class WebPageViewModel(app: Application, val api: AhzyApi) : AhzyViewModel(app) {
    val url = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
}
