/*
 * Adapter for the forecast days shown as list rows: each Day30 is bound to the viewModel variable
 * of fragment_home_day15_item_2, with no position variable or flags.
 */
package com.norbetro.wnlcx.module.weather

import androidx.recyclerview.widget.DiffUtil
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.net.response.Day30
import com.welsalia.base.arch.list.adapter.CommonAdapter

/**
 * The 15-day forecast as list rows.
 */
class ListDayAdapter(diff: DiffUtil.ItemCallback<Day30>) : CommonAdapter<Day30>(BR.viewModel, 0, 0, diff) {
    override fun getLayoutId(): Int = R.layout.fragment_home_day15_item_2
}
