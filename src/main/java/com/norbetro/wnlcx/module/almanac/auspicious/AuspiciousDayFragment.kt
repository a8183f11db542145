/*
 * Shows one day's auspicious hours in a vertical list, built from the ByDay and ItemDay
 * parcelables that AuspiciousDayViewModel reads from the fragment arguments. onActivityCreated
 * binds the view model and page, requests an interstitial ad, then fills the list from
 * getAuspiciousTimes using the item's p and r values. onClickMore forwards both parcelables to the
 * detail page for members or auditors, and sends everyone else to the member page.
 */
package com.norbetro.wnlcx.module.almanac.auspicious

import com.norbetro.wnlcx.BR
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.ListBean
import com.norbetro.wnlcx.databinding.FragmentAuspiciousDayBinding
import com.norbetro.wnlcx.module.almanac.should.ShouldFragment
import com.norbetro.wnlcx.module.base.MYBaseFragment
import navigation.FragmentNavigator
import android.view.View
import ad.manager.AdOptionUtil
import app.pay.AhzyLib
import com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreFragment
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtils

/**
 * 吉时列表页
 */
class AuspiciousDayFragment : MYBaseFragment<FragmentAuspiciousDayBinding, AuspiciousDayViewModel>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //沉浸
        StatusBarUtils.setTransparentStatusBar(activity)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this


        // The ad callback is empty, so nothing below depends on the ad.
        showInterstitialAd("almanac_auspicious_inter_ad") {
        }

        binding.dayRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        val adapter = object : CommonAdapter<ListBean>(BR.item, 0, 476, ListHelper.getSimpleItemCallback(), null, null) {
            // Each row inflates item_auspicious_day and binds its ListBean to the BR.item
            // variable.
            override fun getLayoutId(): Int = R.layout.item_auspicious_day
        }
        // Both !! calls throw if the arguments lack the should_auspicious_day_text parcelable, so
        // callers of start must supply it.
        adapter.submitList(viewModel.getAuspiciousTimes(viewModel.itemDay!!.p.toString(), viewModel.itemDay!!.r.toString()))
        binding.dayRv.adapter = adapter
        // The list is computed a second time here, and showEmpty is set to false only when it is
        // empty.
        if (viewModel.getAuspiciousTimes(viewModel.itemDay!!.p.toString(), viewModel.itemDay!!.r.toString()).size == 0){
            viewModel.showEmpty.value = false
        }
    }

    fun onClickMore(view: View) {
        val auspiciousDayFragment = this


        val bd = Bundle()
        val shouldday = auspiciousDayFragment.viewModel.byDay
        val shouldtext = auspiciousDayFragment.viewModel.itemDay

        bd.putParcelable(
            "should_auspicious_day",
            shouldday
        )
        bd.putParcelable("should_auspicious_day_text", shouldtext)

        val context = auspiciousDayFragment.requireContext()
        // Members and auditors get the detail page with both parcelables under the keys the view
        // model reads. Everyone else goes to the member page with no bundle.
        if (AhzyLib.isVip(context) || AdOptionUtil.checkAuditor()) {
            val sgl = FragmentNavigator(auspiciousDayFragment).apply {
                bundle = bd
            }
            sgl.start(AuspiciousDayMoreFragment::class.java)
        } else {
            val sgl = FragmentNavigator(auspiciousDayFragment).apply {
                bundle = null
            }
            sgl.start(MemberFragment::class.java)
        }


    }

    fun onClickBack(view: View) {
        navigateBack()
    }

    companion object Launcher {
        const val ZERO = 0

        /**
         * args becomes the fragment's arguments, which the view model reads through
         * parametersOf(arguments).
         */
        fun start(fragment: ShouldFragment, args: Bundle?) {
            FragmentNavigator(fragment).apply {
                arguments = args
            }.start(AuspiciousDayFragment::class.java)
        }
    }

    /**
     * Koin creates the view model lazily on first access and passes the fragment arguments in as
     * its Bundle.
     */
    override val viewModel: AuspiciousDayViewModel by viewModel { parametersOf(arguments) }
}
