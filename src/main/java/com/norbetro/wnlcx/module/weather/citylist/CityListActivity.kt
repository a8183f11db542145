/*
 * Shows the saved regions with their hourly weather and lets the user switch the list into edit
 * mode or add a city. onActivityCreated binds this page and the view model to the layout. It then
 * builds an adapter fed by two observers: regionHours replaces the rows, and isEdit flips a flag
 * that each row reads when it is bound. onAddClick chooses between the membership page and the
 * city picker.
 */
package com.norbetro.wnlcx.module.weather.citylist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.data.net.response.Hour24
import com.norbetro.wnlcx.databinding.ActivityCityListBinding
import com.norbetro.wnlcx.module.base.MYBaseActivity
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import com.norbetro.wnlcx.module.weather.citylist.city.CityActivity
import weather.citylist.RegionSelectListener
import app.pay.AhzyLib
import ad.manager.AdOptionUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation.FragmentNavigator
import statusbar.StatusBarUtils

class CityListActivity : MYBaseActivity<ActivityCityListBinding, CityListViewModel>() {

    /**
     * Resolved through Koin; createViewModel returns this same instance, so the base class and the
     * layout share it.
     */
    private val viewModel: CityListViewModel by viewModel()

    companion object {
        const val REQUEST_DEFAULT = 0x00
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarUtils.setLightStatusBar(this)
        binding.let {
            it.lifecycleOwner = this
            it.page = this
            it.viewModel = viewModel
            binding.recyclerView.let { recyclerView ->
                val adapter = object : CommonAdapter<Pair<Region, Hour24?>>(
                    BR.viewModel,
                    0,
                    0,
                    ListHelper.getSimpleItemCallback(),
                    RegionSelectListener(this)
                ) {
                    // Held by the adapter rather than by the items, so a change here needs every
                    // row bound again.
                    var isEdit: Boolean = false

                    override fun getLayoutId(): Int = R.layout.activity_city_list_item

                    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                        // Set before super binds the row, so the item layout already sees the
                        // current mode.
                        holder.binding.setVariable(BR.isEdit, isEdit)
                        super.onBindViewHolder(holder, position)
                    }
                }
                viewModel.regionHours.observe(this) {
                    adapter.submitList(it)
                }
                viewModel.isEdit.observe(this) { isEdit ->
                    adapter.isEdit = isEdit
                    // Toggling edit mode changes no list item, so every row is redrawn to pick up
                    // the new flag.
                    adapter.notifyDataSetChanged()
                }
                recyclerView.adapter = adapter
            }
        }
    }

    fun onAddClick(v: View) {
        // The membership page opens only when both checks pass, meaning the user is not a VIP and
        // checkAuditor returns false. A VIP user, or any user when checkAuditor returns true, goes
        // straight to the city picker.
        if (!AhzyLib.isVip(this) && !AdOptionUtil.checkAuditor()) {
            val navigator = FragmentNavigator(this)
            navigator.bundle = null
            FragmentNavigator.startFragment(navigator, MemberFragment::class.java)
        } else {
            val navigator = FragmentNavigator(this)
            // CLEAR_TOP with SINGLE_TOP reuses an existing city picker and drops any activities
            // above it, instead of opening another copy.
            navigator.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            navigator.startActivity(CityActivity::class.java, null)
        }
    }

    override fun createViewModel(): CityListViewModel = viewModel

}
