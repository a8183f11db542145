/*
 * Shows the matching days for a request passed in the fragment arguments, grouped into twelve
 * month lists. The view model is built from those arguments. Setup then binds the page and view
 * model to the layout and gives each month list its own adapter, which observes that month's
 * dates. All twelve adapters are set up the same way and differ only in the month they observe.
 * The matching runs only after every observer is in place.
 */
package com.norbetro.wnlcx.module.almanac.auspicious.more

import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.BR
import android.os.Bundle
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norbetro.wnlcx.data.bean.DateData
import com.norbetro.wnlcx.databinding.FragmentAuspiciousDayMoreBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import app.log2.LogRouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtils

class AuspiciousDayMoreFragment : MYBaseFragment< FragmentAuspiciousDayMoreBinding, AuspiciousDayMoreViewModel>() {

    /**
     * Koin creates the view model lazily on first access and passes the fragment's arguments
     * Bundle, which may be null, as its construction parameter.
     */
    override val viewModel: AuspiciousDayMoreViewModel by viewModel { parametersOf(arguments) }


    /**
     * Runs after the view exists, so both the binding and viewLifecycleOwner are available to the
     * setup below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the status bar background of the hosting activity, which may be null if the
        // fragment is detached.
        StatusBarUtils.setTransparentStatusBar(activity)
        binding.page = this
        binding.viewModel = viewModel
        // Without a lifecycle owner, layout expressions bound to LiveData on the view model would
        // not refresh when their values change.
        binding.lifecycleOwner = this
        // Logs the bean read from the view model, which helps check which arguments the screen was
        // opened with.
        LogRouter.log("吉日Bean"+viewModel.moreBean)
        // One month list per item; each adapter shows the matching days of its month
        binding.item1.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null
        ) {
            // This override is the only customisation, so every day cell in every month uses the
            // same row layout bound through BR.viewModel.
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            // Observing with the view lifecycle drops this observer when the view is destroyed, so
            // a recreated view does not stack duplicate observers. Each new list replaces the
            // month's rows.
            viewModel.januaryDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item2.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null
        ) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.februaryDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item3.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null
        ) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.marchDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item4.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null
        ) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.aprilDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item5.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null
        ) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.mayDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item6.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.juneDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }

        binding.item7.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.julyDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item8.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.augustDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item9.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.septemberDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item10.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.octoberDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item11.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.novemberDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        binding.item12.itemMoreMonth.adapter = object : CommonAdapter<DateData>(
            BR.viewModel, 0, 476, ListHelper.getSimpleItemCallback(),
            null, null) {
            override fun getLayoutId() = R.layout.item_day
        }.apply {
            viewModel.decemberDates.observe(viewLifecycleOwner) { list -> submitList(list) }
        }
        // Called last, after all twelve month lists have observers.
        viewModel.findMatchingList()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
