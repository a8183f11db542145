/*
 * Shows the almanac for MainActivity.selectedDate. The page loads the day through the view model
 * and stores it in selectedDay. It then fills two nine-column grids, one from the day's yi list
 * and one from its ji list. The view model calls back through DateChangeListener on a
 * ChangeTabEvent, which repeats the load. Each of the two native ad slots is loaded only if its
 * own option key is allowed.
 */
package com.norbetro.wnlcx.module.almanac

import ad.manager.AdOptionUtil
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.ktx.toast
import com.google.gson.Gson
import com.norbetro.wnlcx.databinding.FragmentAlmanacBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import com.norbetro.wnlcx.module.main.MainActivity
import app.log2.LogRouter
import nativead.NativeAdLoader
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.View
import com.norbetro.wnlcx.module.almanac.should.ShouldFragment
import navigation.FragmentNavigator

class AlmanacFragment :
    MYBaseFragment<FragmentAlmanacBinding, AlmanacViewModel>(), AlmanacViewModel.DateChangeListener {

    override val viewModel: AlmanacViewModel by viewModel()
    /**
     * The loader is created on first use, so it must not be touched before the fragment has an
     * activity.
     */
    private val adLoader by lazy { NativeAdLoader(requireActivity()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        // Set before the first load, so a ChangeTabEvent reloads this page.
        viewModel.dateListener = this
        initDateInfo()
        if (AdOptionUtil.isOperationAllowed("almanac_native_ad_one")) {
            adLoader.loadAd(mViewBinding.almanacNativeAdView1, null, 0)
        }
        if (AdOptionUtil.isOperationAllowed("almanac_native_ad_two")) {
            adLoader.loadAd(mViewBinding.almanacNativeAdView2, null, 0)
        }
    }

    /**
     * Each call fetches the current selectedDate and builds new layout managers and adapters. The
     * !! reads are only safe because selectedDay was set just above; a null day from getDay would
     * throw here.
     */
    fun initDateInfo() {
        viewModel.execute {
            viewModel.getDay(MainActivity.selectedDate)
        }.onSuccess {
            viewModel.selectedDay.value = it
            LogRouter.broadcaster.logVerbose(
                "宜集合" + viewModel.selectedDay.value!!.yi
            )
            mViewBinding.yiRv.apply {
                layoutManager = GridLayoutManager(requireContext(), 9)//九个一行
                // Both grids use the same constructor arguments; they differ only in which list is
                // submitted.
                YiRecycleViewAdapter(
                    ListHelper.getSimpleItemCallback(),
                    null
                ).apply {
                    submitList(viewModel.selectedDay.value!!.yi)
                    adapter = this
                }
            }

            LogRouter.broadcaster.logVerbose(
                "忌集合" + viewModel.selectedDay.value!!.ji
            )
            mViewBinding.jiRv.apply {
                layoutManager = GridLayoutManager(requireContext(), 9)//九个一行
                JiRecycleViewAdapter(
                    ListHelper.getSimpleItemCallback(),
                    null
                ).apply {
                    submitList(viewModel.selectedDay.value!!.ji)
                    adapter = this
                }
            }
            // The tag is applied to the next verbose log, which is the JSON dump of the loaded
            // day.
            LogRouter.broadcaster.setNextTag("数据")
            LogRouter.broadcaster.logVerbose(
                Gson().toJson(it)
            )
        }.onError {
            LogRouter.broadcaster.logVerbose(it.message.toString())
            // On any failure, only a toast is shown, and the grids keep their previous contents.
            this@AlmanacFragment.toast("请检查网络")
        }
    }

    override fun onDateChanged() {
        initDateInfo()

    }

    /** 择吉日: the 宜 chooser for the shown day. */
    fun onClickShould(view: View) {
        // The selected day goes to ShouldFragment as a Parcelable under "almanac_should". If no
        // day has loaded yet, the value put is null.
        FragmentNavigator(this).apply {
            bundle = Bundle().apply { putParcelable("almanac_should", viewModel.selectedDay.value) }
        }.start(ShouldFragment::class.java)
    }
}
