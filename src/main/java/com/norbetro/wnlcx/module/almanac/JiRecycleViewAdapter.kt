package com.norbetro.wnlcx.module.almanac

import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import view.transition.ViewPairCallback

/**
 * Same entry layout and base arguments as YiRecycleViewAdapter; only the helper type passed in
 * differs.
 */
class JiRecycleViewAdapter(simpleItemCallback: DiffUtil.ItemCallback<String?>, commonUtils: ViewPairCallback<String>?) :
    CommonAdapter<String?>(
        28,
        0,
        476,
        simpleItemCallback,
        commonUtils,
        null
    ) {
    // layout resource of a single entry
    override fun getLayoutId(): Int = 2131559119
}
