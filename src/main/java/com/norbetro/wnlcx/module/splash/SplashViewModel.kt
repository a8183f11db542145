/*
 * Holds the guide page's observable state: a progress value starting at 0 and the guide image
 * resource to show.
 */
package com.norbetro.wnlcx.module.splash

import com.norbetro.wnlcx.R
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norbetro.wnlcx.module.base.MYBaseViewModel

class SplashViewModel(app: Application) : MYBaseViewModel(app) {
    val progress = MutableLiveData(0)
    val oPicResource = MutableLiveData(R.drawable.splash_guide_1)
}
