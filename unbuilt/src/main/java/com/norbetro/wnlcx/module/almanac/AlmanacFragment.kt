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
import app.util2.CommonUtils
import app.log2.LogRouter
import nativead.NativeAdLoader
import app.util5.CryptoUtils

class AlmanacFragment :
    MYBaseFragment<FragmentAlmanacBinding, AlmanacViewModel>(), AlmanacViewModel.DateChangeListener {

    override val viewModel: AlmanacViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInitializer(this, ViewModelStoreSupplier(this))
    )
    private val adLoader by lazy { NativeAdLoader(requireActivity()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        // Lets LiveData bound in the layout update the views.
        mViewBinding.lifecycleOwner = this
        // Set before the first load, so a ChangeTimeEvent reloads this page.
        viewModel.dateListener = this
        topBar?.m("")
        initDateInfo()
        // Each ad slot loads only when its own option key is allowed.
        if (AdOptionUtil.isOperationAllowed("almanac_native_ad_one")) {
            adLoader.loadAd(mViewBinding.almanacNativeAdView1, null)
        }
        if (AdOptionUtil.isOperationAllowed("mine_native_ad_two")) {
            adLoader.loadAd(mViewBinding.almanacNativeAdView2, null)
        }
    }

    fun initDateInfo() {
        // Builds new adapters for both grids on every call, so a date change rebuilds their items
        // from scratch.
        viewModel.execute {
            viewModel.getDay(MainActivity.selectedDate)
        }.onSuccess {
            viewModel.selectedDay.value = it
            LogRouter.Broadcaster.logVerbose(
                "宜集合" + viewModel.selectedDay.value!!.yi
            )
            mViewBinding.yiRv.apply {
                layoutManager = GridLayoutManager(requireContext(), 9)//九个一行
                YiRecycleViewAdapter(
                    ListHelper.getSimpleItemCallback(),
                    CryptoUtils()
                ).apply {
                    submitList(viewModel.selectedDay.value!!.yi)
                    adapter = this
                }
            }

            LogRouter.Broadcaster.logVerbose(
                "忌集合" + viewModel.selectedDay.value!!.ji
            )
            mViewBinding.jiRv.apply {
                layoutManager = GridLayoutManager(requireContext(), 9)//九个一行
                JiRecycleViewAdapter(
                    ListHelper.getSimpleItemCallback(),
                    CommonUtils()
                ).apply {
                    submitList(viewModel.selectedDay.value!!.ji)
                    adapter = this
                }
            }
            LogRouter.Broadcaster.setNextTag("数据")
            LogRouter.Broadcaster.logVerbose(
                Gson().toJson(it)
            )
        }.onError {
            LogRouter.Broadcaster.logVerbose(it.message.toString())
            // Shown for every failure from getDay, not only for network errors.
            this@AlmanacFragment.toast("请检查网络")
        }
    }

    override fun onDateChanged() {
        initDateInfo()

    }
}
