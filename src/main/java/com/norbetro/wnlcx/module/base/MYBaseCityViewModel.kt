/*
 * Empty open view model over AhzyViewModel, adding no members of its own.
 */
package com.norbetro.wnlcx.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

open class MYBaseCityViewModel(
    app: Application,
) : AhzyViewModel(app) {


}
