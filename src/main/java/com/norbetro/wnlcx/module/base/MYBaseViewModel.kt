/*
 * Empty open view model over BaseViewModel, adding no members of its own.
 */
package com.norbetro.wnlcx.module.base

import android.app.Application
import com.welsalia.base.arch.BaseViewModel

open class MYBaseViewModel(
    app: Application,
) : BaseViewModel(app) {


}
