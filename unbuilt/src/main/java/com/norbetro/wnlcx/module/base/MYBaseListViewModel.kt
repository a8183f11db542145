package com.norbetro.wnlcx.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

/**
 * 列表页 ViewModel 基类。
 */
abstract class MYBaseListViewModel<T>(
    app: Application,
) : BaseListViewModel<T>(app) {


}
