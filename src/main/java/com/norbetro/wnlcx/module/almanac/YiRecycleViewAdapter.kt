/*
 * Lists the day's yi strings, binding each one to BR.title in item_almanac_yi.
 */
package com.norbetro.wnlcx.module.almanac

import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.BR
import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import view.transition.ViewPairCallback

/**
 * The diff callback and the optional ViewPairCallback are passed straight to CommonAdapter.
 */
class YiRecycleViewAdapter(simpleItemCallback: DiffUtil.ItemCallback<String?>, commonUtils: ViewPairCallback<String>?) :
    CommonAdapter<String?>(
        BR.title,
        0,
        476,
        simpleItemCallback,
        commonUtils,
        null
    ) {
    // layout resource of a single entry
    override fun getLayoutId(): Int = R.layout.item_almanac_yi
}
