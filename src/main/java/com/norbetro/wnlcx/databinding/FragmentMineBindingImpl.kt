/*
 * Binds the "mine" screen layout to a MineFragment and a MineViewModel. It maps the inflated views
 * and six included mine_item bindings, then writes the user's name, avatar, VIP visibility and
 * expiry date, the static item titles and icons, and the click listeners. setPage, setViewModel,
 * LiveData callbacks arriving through onFieldChange, and invalidateAll each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The nine nested listener classes each
 * hold the current MineFragment, are reused across rebinds, and route clicks to login, VIP check,
 * web pages, feedback, account settings, contact, version update and back navigation.
 */
package com.norbetro.wnlcx.databinding

import auth.AuthTokenStore
import app.mine.action.ClickUpdateJob
import app.mine.action.NetworkCheckAction
import ad.manager.AdOptionUtil
import app.databinding.bindImageSrc
import app.databinding.bindShow
import config.AppConfig as AgreementUrls
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.binding.setThrottledClick
import com.welsalia.base.ktx.toast
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.LoginLaunchJob
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.anythink.nativead.api.ATNativeAdView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.module.mine.MineFragment
import com.norbetro.wnlcx.module.mine.MineViewModel
import app.pay.AhzyLib
import app.pay.AppVersionSource
import kotlinx.coroutines.launch
import ui.login.FragmentResultCallback
import navigation.FragmentNavigator
import java.text.SimpleDateFormat
import java.util.Date

class FragmentMineBindingImpl : FragmentMineBinding {
    
    /**
     * Listener instances are cached so a rebind only swaps the fragment they point to instead of
     * allocating new listeners; each stays null until the first bind with a non-null page.
     */
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mPageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
    private var mPageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl8? = null
    private var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Dirty bits: 0x1 user LiveData, 0x2 version include, 0x4 expiry-time LiveData, 0x8 page, 0x10
     * view model, 0x20 full invalidate. The pairs 0x40/0x80, 0x100/0x200 and 0x400/0x800 are only
     * added to the local copy in executeBindings to record which branch was taken. Starts at -1
     * (every bit set) until the constructor's invalidateAll replaces it with 0x20.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: android.widget.RelativeLayout
    /**
     * These five MineItemBinding includes, together with includeVersion, are dereferenced with !!
     * in the methods below, so the layout must contain each include.
     */
    private val mboundView11: MineItemBinding?
    private val mboundView111: MineItemBinding?
    private val mboundView112: MineItemBinding?
    private val mboundView113: MineItemBinding?
    private val mboundView12: android.widget.LinearLayout
    private val mboundView121: MineItemBinding?
    private val mboundView4: android.widget.TextView
    private val mboundView5: android.widget.ImageView
    private val mboundView7: android.widget.TextView
    private val mboundView8: android.widget.TextView
    private val mboundView9: android.widget.TextView
    
    /**
     * mapBindings walks the view tree into a 20-slot array using the include and id tables from
     * the companion object; the private constructor then picks each view or include by slot index.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 20, sIncludes, sViewsWithIds))
    
    /**
     * Slot indices must match the companion tables: slot 17 is the version include, 13 to 16 and
     * 18 are the other mine_item includes, 19 is the native ad view. The 3 passed to super is the
     * number of observed local fields, ids 0 to 2 in onFieldChange.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, 3, bindings[17] as MineItemBinding?, bindings[3] as QMUIRadiusImageView?, bindings[1] as ImageView?, bindings[2] as LinearLayout?, bindings[19] as ATNativeAdView?, bindings[11] as QMUIRoundLinearLayout?, bindings[6] as RelativeLayout?, bindings[10] as TextView?) {
        // setContainedBinding links each include to this binding so the include's changes
        // propagate up to it.
        this.setContainedBinding(this.includeVersion)
        this.mboundView0 = bindings[0] as android.widget.RelativeLayout
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the
        // view's tag free after mapping.
        this.mboundView0.setTag(null)
        this.mboundView11 = bindings[13] as MineItemBinding?
        this.setContainedBinding(this.mboundView11)
        this.mboundView111 = bindings[14] as MineItemBinding?
        this.setContainedBinding(this.mboundView111)
        this.mboundView112 = bindings[15] as MineItemBinding?
        this.setContainedBinding(this.mboundView112)
        this.mboundView113 = bindings[16] as MineItemBinding?
        this.setContainedBinding(this.mboundView113)
        this.mboundView12 = bindings[12] as android.widget.LinearLayout
        this.mboundView12.setTag(null)
        this.mboundView121 = bindings[18] as MineItemBinding?
        this.setContainedBinding(this.mboundView121)
        this.mboundView4 = bindings[4] as android.widget.TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as android.widget.ImageView
        this.mboundView5.setTag(null)
        this.mboundView7 = bindings[7] as android.widget.TextView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as android.widget.TextView
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as android.widget.TextView
        this.mboundView9.setTag(null)
        this.mineAvater.setTag(null)
        this.mineBack.setTag(null)
        this.mineLogin.setTag(null)
        this.mineRl.setTag(null)
        this.mineVip.setTag(null)
        this.mineVipTv2.setTag(null)
        // setRootTag stores this binding on the root view so it can be looked up from it;
        // invalidateAll then schedules the first full bind.
        setRootTag(view)
        invalidateAll()
    }
    
    /**
     * Reports pending work if this binding has any dirty bit or any of the six includes does; the
     * own flags are read under the lock, while the includes are asked outside it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
        }
        if (mboundView11!!.hasPendingBindings()) {
            return true
        }
        if (mboundView111!!.hasPendingBindings()) {
            return true
        }
        if (mboundView112!!.hasPendingBindings()) {
            return true
        }
        if (mboundView113!!.hasPendingBindings()) {
            return true
        }
        if (includeVersion!!.hasPendingBindings()) {
            return true
        }
        if (mboundView121!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    
    /**
     * Assigns 0x20 instead of OR-ing it, because a full pass covers every other input; each
     * include is invalidated too, then a single rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        mboundView11!!.invalidateAll()
        mboundView111!!.invalidateAll()
        mboundView112!!.invalidateAll()
        mboundView113!!.invalidateAll()
        includeVersion!!.invalidateAll()
        mboundView121!!.invalidateAll()
        requestRebind()
    }
    
    /**
     * Dispatches change callbacks by the local id they were registered under: 0 the user LiveData,
     * 1 the version include, 2 the expiry-time LiveData. Returning true tells the framework a
     * rebind is needed; unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOUser(`object` as androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>?, fieldId)
            }
            1 -> {
                return onChangeIncludeVersion(`object` as MineItemBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModelOUserTime(`object` as androidx.lifecycle.MutableLiveData<kotlin.Long>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only BR._all marks the field dirty; any other property id returns false. Repeated
     * notifications before a rebind just set the same bit again.
     */
    private fun onChangeViewModelOUser(ViewModelUser: androidx.lifecycle.MutableLiveData<com.welsalia.common.data.bean.User>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeIncludeVersion(IncludeVersion: MineItemBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelOUserTime(ViewModelUserTime: androidx.lifecycle.MutableLiveData<kotlin.Long>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    
    /**
     * The super call makes this binding's own LiveData registrations observe with this owner; the
     * owner is then passed on so each include's observations follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView11!!.setLifecycleOwner(lifecycleOwner)
        mboundView111!!.setLifecycleOwner(lifecycleOwner)
        mboundView112!!.setLifecycleOwner(lifecycleOwner)
        mboundView113!!.setLifecycleOwner(lifecycleOwner)
        includeVersion!!.setLifecycleOwner(lifecycleOwner)
        mboundView121!!.setLifecycleOwner(lifecycleOwner)
    }
    
    /**
     * Ids 24 and 33 are the same ids setPage and setViewModel pass to notifyPropertyChanged. Any
     * other id is rejected with false and no side effects, and a value of the wrong type throws
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean  {
        var variableSet = true
        if (24 == variableId) {
            setPage(variableValue as com.norbetro.wnlcx.module.mine.MineFragment?)
        }
        else if (33 == variableId) {
            setViewModel(variableValue as com.norbetro.wnlcx.module.mine.MineViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Setting the page marks 0x8, so the next pass rebuilds only the listener wiring (mask 0x28)
     * and leaves the user-related views untouched.
     */
    override fun setPage(Page: com.norbetro.wnlcx.module.mine.MineFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }
    /**
     * Setting the view model marks 0x10, which falls inside masks 0x31 and 0x34, so both LiveData
     * sources are re-read and re-registered against the new model.
     */
    override fun setViewModel(ViewModel: com.norbetro.wnlcx.module.mine.MineViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }
    
    /**
     * Flags are snapshotted and cleared atomically, so a change arriving during this pass sets a
     * fresh bit and triggers another pass instead of being lost. Each block below runs only if its
     * mask meets the snapshot; after a lone setPage (0x8), only the 0x28 listener blocks run.
     */
    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val Page: MineFragment? = mPage
        val ViewModel: MineViewModel? = mViewModel
        // The auditor check runs once per user-related pass and is recorded as 0x200 (auditor) or
        // 0x100 (not auditor); later steps test 0x100 instead of calling checkAuditor again.
        if ((dirtyFlags and 0x31L) != 0L) {
            if (AdOptionUtil.checkAuditor()) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            else {
                dirtyFlags = dirtyFlags or 0x100L
            }
        }
        var PageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var PageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var PageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var PageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var PageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
        var PageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
        var PageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
        var PageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
        var PageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl8? = null
        // When the page is null, setValue is never called and every listener local stays null.
        if ((dirtyFlags and 0x28L) != 0L) {
            if (Page != null) {
                if (mPageOnClickVipAndroidViewViewOnClickListener == null) {
                    mPageOnClickVipAndroidViewViewOnClickListener = OnClickListenerImpl()
                }
                PageOnClickVipAndroidViewViewOnClickListener = mPageOnClickVipAndroidViewViewOnClickListener!!.setValue(Page)
                if (mPageOnClickPolicyAndroidViewViewOnClickListener == null) {
                    mPageOnClickPolicyAndroidViewViewOnClickListener = OnClickListenerImpl1()
                }
                PageOnClickPolicyAndroidViewViewOnClickListener = mPageOnClickPolicyAndroidViewViewOnClickListener!!.setValue(Page)
                if (mPageOnClickLoginAndroidViewViewOnClickListener == null) {
                    mPageOnClickLoginAndroidViewViewOnClickListener = OnClickListenerImpl2()
                }
                PageOnClickLoginAndroidViewViewOnClickListener = mPageOnClickLoginAndroidViewViewOnClickListener!!.setValue(Page)
                if (mPageOnClickContactAndroidViewViewOnClickListener == null) {
                    mPageOnClickContactAndroidViewViewOnClickListener = OnClickListenerImpl3()
                }
                PageOnClickContactAndroidViewViewOnClickListener = mPageOnClickContactAndroidViewViewOnClickListener!!.setValue(Page)
                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    mPageOnClickBackAndroidViewViewOnClickListener = OnClickListenerImpl4()
                }
                PageOnClickBackAndroidViewViewOnClickListener = mPageOnClickBackAndroidViewViewOnClickListener!!.setValue(Page)
                if (mPageOnClickAccountSettingAndroidViewViewOnClickListener == null) {
                    mPageOnClickAccountSettingAndroidViewViewOnClickListener = OnClickListenerImpl5()
                }
                PageOnClickAccountSettingAndroidViewViewOnClickListener = mPageOnClickAccountSettingAndroidViewViewOnClickListener!!.setValue(Page)
                if (mPageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                    mPageOnClickFeedbackAndroidViewViewOnClickListener = OnClickListenerImpl6()
                }
                PageOnClickFeedbackAndroidViewViewOnClickListener = mPageOnClickFeedbackAndroidViewViewOnClickListener!!.setValue(Page)
                if (mPageOnClickAgreementAndroidViewViewOnClickListener == null) {
                    mPageOnClickAgreementAndroidViewViewOnClickListener = OnClickListenerImpl7()
                }
                PageOnClickAgreementAndroidViewViewOnClickListener = mPageOnClickAgreementAndroidViewViewOnClickListener!!.setValue(Page)
                if (mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                    mPageOnClickUpdateAndroidViewViewOnClickListener = OnClickListenerImpl8()
                }
                PageOnClickUpdateAndroidViewViewOnClickListener = mPageOnClickUpdateAndroidViewViewOnClickListener!!.setValue(Page)
            }
        }
        var value: User? = null
        var ViewModelUserTimevalue: Long = 0
        var vipBackground: Drawable? = null
        var avatarUrl: String? = null
        var userIsNull = false
        var ViewModelUser: LiveData<User?>? = null
        var notVip = false
        var mStatus = false
        // Mask 0x35 covers user, expiry time, view model and full invalidate. Inside it, user
        // values (0x31) and expiry time (0x34) are handled separately, so a change to one LiveData
        // does not re-read the other.
        if ((dirtyFlags and 0x35L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                if (ViewModel != null) {
                    ViewModelUser = ViewModel.mUser
                }
                // Registering under id 0 makes the binding observe this LiveData in place of any
                // earlier one; later changes arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, ViewModelUser)
                if (ViewModelUser != null) {
                    value = ViewModelUser.value
                }
                userIsNull = value == null
                // Only in non-auditor passes: 0x80 records a missing user and 0x40 a present one,
                // and 0x40 decides below whether the nickname is read.
                if ((dirtyFlags and 0x100L) != 0L) {
                    if (userIsNull) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                // statusFlag and mStatus both take the user's mStatus; with a null user both stay
                // false and avatarUrl stays null.
                var statusFlag = false
                if (value != null) {
                    statusFlag = value.mStatus
                    avatarUrl = value.avatarUrl
                    mStatus = value.mStatus
                }
                // 0x800 and 0x400 record VIP status true and false; a null user counts as not VIP.
                if ((dirtyFlags and 0x31L) != 0L) {
                    if (statusFlag) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                // The VIP background is fetched on every user-related pass and is the same
                // drawable whatever the status.
                vipBackground = AppCompatResources.getDrawable(mineVip.getContext(), 2131231840)
                // notVip is also true for a null user, because mStatus stays false; with no user,
                // both non-VIP views show.
                notVip = !mStatus
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                var ViewModelUserTime: LiveData<Long>? = null
                if (ViewModel != null) {
                    ViewModelUserTime = ViewModel.expireTime
                }
                updateLiveDataRegistration(2, ViewModelUserTime)
                // safeUnbox turns a missing model, missing LiveData or null value into 0, so the
                // date written below becomes the epoch.
                ViewModelUserTimevalue = ViewDataBinding.safeUnbox(if (ViewModelUserTime != null) ViewModelUserTime.value else null)
            }
        }
        var nickName: String? = null
        // Reads the nickname only for a present user in a non-auditor pass (bit 0x40).
        if ((dirtyFlags and 0x40L) != 0L) {
            if (ViewModel != null) {
                ViewModelUser = ViewModel.mUser
            }
            updateLiveDataRegistration(0, ViewModelUser)
            if (ViewModelUser != null) {
                value = ViewModelUser.value
            }
            if (value != null) {
                nickName = value.nickName
            }
        }
        // Example: not auditor and no user sets 0x100 and 0x80, so the fixed login prompt text is
        // used. Not auditor with a user keeps value.nickName. Without 0x100 (an auditor pass, or
        // no user-related change), the nickname is cleared to null here.
        if ((dirtyFlags and 0x100L) != 0L) {
            if (userIsNull) {
                nickName = "一键登录"
            }
        }
        else {
            nickName = null
        }
        // userDirty gates every user-dependent view write; when it is zero, the nickname is nulled
        // but never written, so the text view keeps its last value.
        val userDirty = dirtyFlags and 0x31L
        if (userDirty != 0L) {
            // in audit mode the app name replaces the user's nickname
            if (AdOptionUtil.checkAuditor()) {
                nickName = mboundView4.getResources().getString(R.string.app_name)
            }
        }
        else {
            nickName = null
        }
        // Page or full passes wire clicks: the five list items and the account item get plain
        // listeners, while back, login and VIP go through setThrottledClick. The !! on those three
        // needs a non-null page whenever this block runs.
        if ((dirtyFlags and 0x28L) != 0L) {
            this.includeVersion!!.getRoot()!!.setOnClickListener(PageOnClickUpdateAndroidViewViewOnClickListener)
            this.mboundView11!!.getRoot()!!.setOnClickListener(PageOnClickFeedbackAndroidViewViewOnClickListener)
            this.mboundView111!!.getRoot()!!.setOnClickListener(PageOnClickContactAndroidViewViewOnClickListener)
            this.mboundView112!!.getRoot()!!.setOnClickListener(PageOnClickPolicyAndroidViewViewOnClickListener)
            this.mboundView113!!.getRoot()!!.setOnClickListener(PageOnClickAgreementAndroidViewViewOnClickListener)
            this.mboundView121!!.getRoot()!!.setOnClickListener(PageOnClickAccountSettingAndroidViewViewOnClickListener)
            setThrottledClick(mineBack, PageOnClickBackAndroidViewViewOnClickListener!!)
            setThrottledClick(mineLogin, PageOnClickLoginAndroidViewViewOnClickListener!!)
            setThrottledClick(mineVip, PageOnClickVipAndroidViewViewOnClickListener!!)
        }
        // Static setup runs only on a full invalidate (0x20): item icons and titles, ad-dependent
        // visibility of the item group and the VIP area, and login enabled only outside auditor
        // mode. setPage or setViewModel alone never re-applies these.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.includeVersion!!.setImg(2131231838)
            this.includeVersion!!.setTitle("版本更新")
            this.mboundView11!!.setImg(2131231836)
            this.mboundView11!!.setTitle("意见反馈")
            this.mboundView111!!.setImg(2131231835)
            this.mboundView111!!.setTitle("联系我们")
            this.mboundView112!!.setImg(2131231837)
            this.mboundView112!!.setTitle("隐私政策")
            this.mboundView113!!.setImg(2131231834)
            this.mboundView113!!.setTitle("用户协议")
            bindShow(this.mboundView12, AdOptionUtil.shouldShowAds())
            this.mboundView121!!.setImg(2131231833)
            this.mboundView121!!.setTitle("账号管理")
            this.mineLogin.setEnabled(AdOptionUtil.checkAuditor().not())
            bindShow(this.mineVip, AdOptionUtil.shouldShowAds())
        }
        // Visibility rules: mboundView5 shows only with no user, mboundView7 and mboundView8 only
        // when not VIP, mboundView9 and mineVipTv2 only when VIP. The avatar URL is bound together
        // with a fixed drawable taken from the avatar's context.
        if (userDirty != 0L) {
            TextViewBindingAdapter.setText(mboundView4, nickName)
            bindShow(this.mboundView5, userIsNull)
            bindShow(this.mboundView7, notVip)
            bindShow(this.mboundView8, notVip)
            bindShow(this.mboundView9, mStatus)
            bindImageSrc(this.mineAvater, avatarUrl, AppCompatResources.getDrawable(this.mineAvater.getContext(), 2131231566), null)
            ViewBindingAdapter.setBackground(this.mineVip, vipBackground)
            bindShow(this.mineVipTv2, mStatus)
        }
        // Formats the expiry millis with the fixed pattern in the default locale and time zone; a
        // value of 0 from a null source shows the epoch date as seen in that zone.
        if ((dirtyFlags and 0x34L) != 0L) {
            val date = Date(ViewModelUserTimevalue)
            this.mineVipTv2.setText(SimpleDateFormat("到期时间:yyyy/MM/dd").format(date))
        }
        // Includes are executed last, after their images, titles and listeners were set above, so
        // they apply this pass's values in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView11)
        ViewDataBinding.executeBindingsOn(this.mboundView111)
        ViewDataBinding.executeBindingsOn(this.mboundView112)
        ViewDataBinding.executeBindingsOn(this.mboundView113)
        ViewDataBinding.executeBindingsOn(this.includeVersion)
        ViewDataBinding.executeBindingsOn(this.mboundView121)
    }
    /**
     * VIP click builds a NetworkCheckAction for the page and runs it at once for a logged-in user.
     * Otherwise, after a toast, it commits a headless Fragment into the page's child fragment
     * manager. It registers an activity-result launcher on that fragment with a
     * FragmentResultCallback carrying the action, then starts LoginLaunchJob from the fragment's
     * lifecycle scope.
     */
    class OnClickListenerImpl : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        override fun onClick(view: android.view.View) {
            val page: com.norbetro.wnlcx.module.mine.MineFragment = this.value!!
            val checkAction = NetworkCheckAction(page)
            val context: Context = page.requireContext()
            // Login state here comes from AhzyLib.isLogin, while the account listener checks
            // AuthTokenStore instead.
            if (!AhzyLib.isLogin(context)) {
                page.toast("请登录后使用该功能~")
                val activityContext: Context = page.requireContext()
                val childFragmentManager: FragmentManager = page.getChildFragmentManager()
                // invisible helper fragment that receives the login result
                val fragment = Fragment()
                // commit() is asynchronous, so launchWhenCreated below waits until the fragment
                // reaches CREATED before running the login job.
                childFragmentManager.beginTransaction().add(fragment, "loginActivityResultFragment").commit()
                val registerForActivityResult = fragment
                    .registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultCallback(fragment, childFragmentManager, checkAction, null))
                fragment.lifecycleScope.launchWhenCreated(
                    LoginLaunchJob(
                        registerForActivityResult,
                        activityContext,
                        null,
                        null
                    )
                )
            }
            else {
                checkAction.invoke()
            }
        }
        /**
         * Stores the page and returns this listener, or null for a null page, so the caller's
         * local stays null when there is no page; every listener class below follows the same
         * pattern.
         */
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl1 : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        override fun onClick(view: android.view.View) {
            // Opens the privacy policy URL from AgreementUrls in WebPageFragment with its fixed
            // title.
            com.welsalia.common.module.web.WebPageFragment.Companion.open(this.value!!, AgreementUrls.privacyPolicyUrl, "隐私政策")
        }
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Login click does nothing for a logged-in user. Otherwise it starts WeChatLoginActivity with
     * request code 1102, passing the allowed channels as enum names under "login_channel_list".
     */
    class OnClickListenerImpl2 : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        override fun onClick(view: android.view.View) {
            val page: com.norbetro.wnlcx.module.mine.MineFragment = this.value!!
            val context: Context = page.requireContext()
            if (!AhzyLib.isLogin(context)) {
                val loginChannelList = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
                if (loginChannelList.isEmpty()) {
                    throw Exception("loginTypeList must not empty")
                }
                val navigator = FragmentNavigator(page)
                navigator.requestCode = 1102
                navigator.putArgs("login_channel_list", loginChannelList.map { it.name })
                navigator.startActivity(WeChatLoginActivity::class.java, null)
            }
        }
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl3 : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        /**
         * Contact click opens HttpLogActivity in the "test" channel; in every other channel it
         * copies StoreType.ERMA's email to the clipboard as plain text labelled "code" and
         * confirms with a toast.
         */
        override fun onClick(view: android.view.View) {
            val page: com.norbetro.wnlcx.module.mine.MineFragment = this.value!!
            val androidApplication: Application = page.requireActivity().getApplication()
            (androidApplication as AppVersionSource).isDebug()
            val application: Application = page.requireActivity().getApplication()
            // The channel is compared to the literal with ==, so a null channel takes the
            // clipboard branch.
            if (AhzyLib.getChannel(application) == "test") {
                FragmentNavigator(page).startActivity(HttpLogActivity::class.java, null)
            }
            else {
                val serviceEmail = StoreType.ERMA.email
                val context: Context = page.requireContext()
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("code", serviceEmail))
                page.toast("已复制邮箱地址")
            }
        }
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Back click delegates to the page's navigateBack.
     */
    class OnClickListenerImpl4 : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        override fun onClick(view: android.view.View) {
            val page: com.norbetro.wnlcx.module.mine.MineFragment = this.value!!
            page.navigateBack()
        }
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl5 : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        /**
         * Account click checks the stored user in AuthTokenStore, toasts when there is none, and
         * otherwise pushes AccountSettingFragment through FragmentNavigator.
         */
        override fun onClick(view: android.view.View) {
            val page: com.norbetro.wnlcx.module.mine.MineFragment = this.value!!
            val context: Context = page.requireContext()
            if (AuthTokenStore.getUser(context) == null) {
                page.toast("未登录")
            }
            else {
                FragmentNavigator.startFragment(FragmentNavigator(page), com.welsalia.common.module.mine.accountsetting.AccountSettingFragment::class.java)
            }
        }
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl6 : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        /**
         * Feedback click always pushes FeedbackFragment, with no login check.
         */
        override fun onClick(view: android.view.View) {
            val page: com.norbetro.wnlcx.module.mine.MineFragment = this.value!!
            FragmentNavigator.startFragment(FragmentNavigator(page), FeedbackFragment::class.java)
        }
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl7 : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        /**
         * Works like the privacy listener but uses the user agreement URL and title.
         */
        override fun onClick(view: android.view.View) {
            com.welsalia.common.module.web.WebPageFragment.Companion.open(this.value!!, AgreementUrls.userAgreementUrl, "用户协议")
        }
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl7? {
            this.value = value
            return if (value == null) null else this
        }
    }
    class OnClickListenerImpl8 : android.view.View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.mine.MineFragment? = null
        /**
         * hasNewVersion counts only an explicit true, so a null LiveData value shows the "already
         * latest" toast. The page's view model must be an AhzyMineViewModel and the page an
         * AhzyMineFragment, or the casts throw; ClickUpdateJob runs inside the coroutine started
         * by page.launch.
         */
        override fun onClick(view: android.view.View) {
            val page: com.norbetro.wnlcx.module.mine.MineFragment = this.value!!
            val hasNewVersion = (page.getViewModel() as com.welsalia.common.module.mine.AhzyMineViewModel).hasNewVersion.value == true
            if (hasNewVersion) {
                page.launch(block = { ClickUpdateJob(page as AhzyMineFragment<*, *>).invoke() })
            }
            else {
                page.toast("当前已是最新版本")
            }
        }
        fun setValue(value: com.norbetro.wnlcx.module.mine.MineFragment?) : OnClickListenerImpl8? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Static lookup tables passed to mapBindings, shared by all instances.
     */
    companion object {
        /**
         * 20 slots, matching the count given to mapBindings in the public constructor.
         */
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = androidx.databinding.ViewDataBinding.IncludedLayouts(20)
        private val sViewsWithIds: android.util.SparseIntArray?
        init {
            // Under the container in slot 11, five mine_item includes fill slots 13 to 17, and
            // slot 17 becomes includeVersion; under slot 12, one more include fills slot 18.
            sIncludes!!.setIncludes(11, arrayOf<String>("mine_item", "mine_item", "mine_item", "mine_item", "mine_item"), intArrayOf(13,14,15,16,17), intArrayOf(2131559305,2131559305,2131559305,2131559305,2131559305))
            sIncludes!!.setIncludes(12, arrayOf<String>("mine_item"), intArrayOf(18), intArrayOf(2131559305))
            sViewsWithIds = SparseIntArray()
            // The native ad view has an id but no binding expression and lands in slot 19.
            sViewsWithIds!!.put(R.id.mine_native_ad, 19)
        }
    }
}
