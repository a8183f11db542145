/*
 * Holds the hour page's data: the MainApi and the ByDay parcelable stored under "calender_hour",
 * or null when absent.
 */
package com.norbetro.wnlcx.module.calendar.hour

import android.app.Application
import android.os.Bundle
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.base.MYBaseViewModel

class HourViewModel(
    app: Application,
    mainApi: MainApi,
    bundle:Bundle
): MYBaseViewModel(app){

    val api: MainApi = mainApi

    val day = bundle.getParcelable<ByDay>("calender_hour")




}
