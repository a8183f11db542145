/*
 * Shows three fixed groups of almanac activities as four-column grids, then asks the base class
 * for an interstitial ad. The view model comes from Koin, and its three lists are read once in
 * onActivityCreated. Each group follows the same steps: take its list, give its RecyclerView a
 * GridLayoutManager, build a CommonAdapter with that group's click listener and the shared
 * item_should layout, submit the list, then attach the adapter.
 */
package com.norbetro.wnlcx.module.almanac.should

import com.norbetro.wnlcx.BR
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.ItemDay
import com.norbetro.wnlcx.databinding.FragmentShouldBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import listeners.ShouldMarriageClickListener
import listeners.ShouldSchoolClickListener
import listeners.ShouldConstructionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtils

class ShouldFragment : MYBaseFragment<FragmentShouldBinding, ShouldViewModel>() {

    /**
     * The arguments Bundle is passed as the Koin parameter when the view model is first created,
     * and ShouldViewModel reads its ByDay from that bundle.
     */
    override val viewModel: ShouldViewModel by viewModel { parametersOf(arguments) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The base onActivityCreated has already made the bar transparent with light icons, and
        // this call repeats the transparent step after it.
        StatusBarUtils.setTransparentStatusBar(activity)
        binding.also {
            it.viewModel = viewModel
            it.page = this
            // Lets LiveData used in the layout's binding expressions refresh in step with the
            // fragment's lifecycle.
            it.lifecycleOwner = this
        }
        // 婚嫁出行
        val marriageItems = viewModel.marriageItems
        // With four spans, the eight marriage items fill two rows. The nine school items take
        // three rows with one in the last, and the fourteen construction items take four rows with
        // two in the last.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        binding.shouldRv1.layoutManager = gridLayoutManager
        val adapter = object : CommonAdapter<ItemDay>(
            BR.item,
            0,
            476,
            ListHelper.getSimpleItemCallback(),
            ShouldMarriageClickListener(this@ShouldFragment),
            null,
        ) {
            override fun getLayoutId(): Int = R.layout.item_should
        }
        adapter.submitList(marriageItems)
        binding.shouldRv1.adapter = adapter
        // 学习生活
        val schoolItems = viewModel.schoolItems
        val gridLayoutManager2 = GridLayoutManager(requireContext(), 4)
        binding.shouldRv2.layoutManager = gridLayoutManager2
        val adapter2 = object : CommonAdapter<ItemDay>(
            BR.item,
            0,
            476,
            ListHelper.getSimpleItemCallback(),
            ShouldSchoolClickListener(this@ShouldFragment),
            null,
        ) {
            override fun getLayoutId(): Int = R.layout.item_should
        }
        adapter2.submitList(schoolItems)
        binding.shouldRv2.adapter = adapter2
        // 动土作行
        val constructionItems = viewModel.constructionItems
        val gridLayoutManager3 = GridLayoutManager(requireContext(), 4)
        binding.shouldRv3.layoutManager = gridLayoutManager3
        val adapter3 = object : CommonAdapter<ItemDay>(
            BR.item,
            0,
            476,
            ListHelper.getSimpleItemCallback(),
            ShouldConstructionClickListener(this@ShouldFragment),
            null,
        ) {
            override fun getLayoutId(): Int = R.layout.item_should
        }
        adapter3.submitList(constructionItems)
        binding.shouldRv3.adapter = adapter3


        // AdOptionUtil decides from this key whether an ad loads, and the callback passed here is
        // empty.
        showInterstitialAd("almanac_shouid_inter_ad") {
        }

    }
}
