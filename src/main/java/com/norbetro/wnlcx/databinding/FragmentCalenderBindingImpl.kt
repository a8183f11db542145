/*
 * Binds the calendar fragment's layout to a CalenderFragment page and a CalenderViewModel. It
 * turns the view model's year, month and day fields and its ByDay live data into the texts of the
 * layout's TextViews, and wires four click listeners to the page. Setters and observer callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits, clears them under the lock, and rewrites only the views whose mask overlaps the
 * snapshot. The four observed sources sit in local slots 0 to 3, which onFieldChange sends to one
 * handler each.
 */
package com.norbetro.wnlcx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData

import com.anythink.nativead.api.ATNativeAdView
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.module.calendar.CalenderFragment
import com.norbetro.wnlcx.module.calendar.CalenderViewModel





import ad.manager.AdOptionUtil




import app.databinding.bindOnClick
import app.databinding.applyVisibility

/**
 * The mapBindings indices pick the views the superclass exposes as named properties; the 4 is the
 * count of observed local fields, matching slots 0 to 3 in onFieldChange.
 */
class FragmentCalenderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    mapBindings: Array<Any?>
) : FragmentCalenderBinding(bindingComponent, root, 4, mapBindings[18] as CalendarLayout, mapBindings[19] as CalendarView, mapBindings[21] as LinearLayout, mapBindings[6] as TextView, mapBindings[9] as TextView, mapBindings[7] as TextView, mapBindings[22] as ATNativeAdView, mapBindings[4] as TextView, mapBindings[23] as TextView, mapBindings[11] as TextView, mapBindings[24] as TextView, mapBindings[13] as TextView, mapBindings[14] as TextView, mapBindings[20] as NestedScrollView, mapBindings[25] as TextView, mapBindings[15] as TextView, mapBindings[16] as TextView, mapBindings[17] as LinearLayout) {

    /**
     * Resolves the view tree into 26 slots, using sViewsWithIds for views found by id, then passes
     * the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds)
    )

    /**
     * Cached listeners, created on first use in executeBindings and then pointed at each new page
     * rather than reallocated.
     */
    private var mPageOnCLickDetailsAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnCLickHourAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickCheckCalendarSoloAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickGoToLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null

    /**
     * Bit layout: 1 year, 2 ByDay, 4 day, 8 month, 16 page, 32 view model, 64 full refresh. It
     * starts at -1 with every bit set until init's invalidateAll narrows it to 64.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Views not exposed by the superclass, assigned from mapBindings slots 0 to 12 in init.
     */
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView
    private val mboundView10: LinearLayout
    private val mboundView12: TextView
    private val mboundView2: LinearLayout
    private val mboundView3: TextView
    private val mboundView5: RelativeLayout
    private val mboundView8: TextView

    init {
        this.calenderDetailsTv1.tag = null
        this.calenderDetailsTv2.tag = null
        this.calenderDetailsTv3.tag = null
        this.calenderTopIc1.tag = null
        this.constellationTv2.tag = null
        this.goodOrIllLuckTv2.tag = null
        this.goodOrIllLuckTv3.tag = null
        mboundView0 = mapBindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = mapBindings[1] as ImageView
        mboundView1.tag = null
        mboundView10 = mapBindings[10] as LinearLayout
        mboundView10.tag = null
        mboundView12 = mapBindings[12] as TextView
        mboundView12.tag = null
        mboundView2 = mapBindings[2] as LinearLayout
        mboundView2.tag = null
        mboundView3 = mapBindings[3] as TextView
        mboundView3.tag = null
        mboundView5 = mapBindings[5] as RelativeLayout
        mboundView5.tag = null
        mboundView8 = mapBindings[8] as TextView
        mboundView8.tag = null
        this.throughTv2.tag = null
        this.throughTv3.tag = null
        setRootTag(root)
        // Must come after every view field is assigned, because the rebind it requests reads them.
        invalidateAll()
    }

    /**
     * Stays true right after construction, because init leaves bit 64 set until the first
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Bit 16 is only in mask 0x50, so a new page rebinds the click listeners but recomputes no
     * text.
     */
    override fun setPage(page: CalenderFragment?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 32 is in every text mask (0x6f, 0x6d, 0x62, 0x69), so a new view model recomputes all
     * texts and re-registers its observables.
     */
    override fun setViewModel(calenderViewModel: CalenderViewModel?) {
        mViewModel = calenderViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Assigns instead of ORing. Bit 64 alone is in every mask, so every block runs, and it is the
     * only bit that re-evaluates ad visibility.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. Returning true tells the base class a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelOTextYear(`object` as ObservableField<Int>?, fieldId)
            1 -> onChangeViewModelOByDay(`object` as MutableLiveData<ByDay>?, fieldId)
            2 -> onChangeViewModelOTextDay(`object` as ObservableField<Int>?, fieldId)
            3 -> onChangeViewModelOTextMonth(`object` as ObservableField<Int>?, fieldId)
            else -> false
        }
    }

    /**
     * Only a fieldId of 0 marks the bit; any other id returns false and leaves the flags
     * unchanged. The next three handlers follow the same pattern with bits 2, 4 and 8.
     */
    private fun onChangeViewModelOTextYear(observableField: ObservableField<Int>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Bit 2 feeds only the ByDay-derived texts, through mask 0x62.
     */
    private fun onChangeViewModelOByDay(mutableLiveData: MutableLiveData<ByDay>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOTextDay(observableField: ObservableField<Int>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOTextMonth(observableField: ObservableField<Int>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    /**
     * BR.page is the id setPage notifies and BR.viewModel the id setViewModel notifies. Any other
     * variable id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.page == variableId) {
            setPage(variable as CalenderFragment?)
        } else if (BR.viewModel != variableId) {
            return false
        } else {
            setViewModel(variable as CalenderViewModel?)
        }
        return true
    }


    /**
     * Runs on the base class's rebind pass and rewrites only the views whose mask overlaps the
     * snapshot of dirty bits.
     */
    override fun executeBindings() {
        var onClickListenerImpl: OnClickListenerImpl? = null
        var onClickListenerImpl1: OnClickListenerImpl1? = null
        var onClickListenerImpl2: OnClickListenerImpl2? = null
        var onClickListenerImpl3: OnClickListenerImpl3? = null
        val dirtyFlags: Long
        var yearMonthText: String? = null
        var fullDateText: String? = null
        var lunarDateText: String? = null
        var ganzhi: String? = null
        var constellationText: String? = null
        var luckText: String? = null
        var illLuckText: String? = null
        var intro: String? = null
        var weekText: String? = null
        var poemText: String? = null
        var divinationText: String? = null
        // Copying and resetting under the lock means a change arriving mid-pass sets fresh bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = mPage
        val calenderViewModel = mViewModel
        // With a null page this block is skipped, so the four listener locals stay null and the
        // block at 310 binds null to the four views.
        if ((dirtyFlags and 0x50L) != 0L && page != null) {
            var checkCalendarListener = mPageOnClickCheckCalendarSoloAndroidViewViewOnClickListener
            if (checkCalendarListener == null) {
                checkCalendarListener = OnClickListenerImpl()
                mPageOnClickCheckCalendarSoloAndroidViewViewOnClickListener = checkCalendarListener
            }
            // setValue returns the listener itself here, since page is known to be non-null.
            onClickListenerImpl = checkCalendarListener.setValue(page)
            var detailsListener = mPageOnCLickDetailsAndroidViewViewOnClickListener
            if (detailsListener == null) {
                detailsListener = OnClickListenerImpl1()
                mPageOnCLickDetailsAndroidViewViewOnClickListener = detailsListener
            }
            onClickListenerImpl1 = detailsListener.setValue(page)
            var goToLoginListener = mPageOnClickGoToLoginAndroidViewViewOnClickListener
            if (goToLoginListener == null) {
                goToLoginListener = OnClickListenerImpl2()
                mPageOnClickGoToLoginAndroidViewViewOnClickListener = goToLoginListener
            }
            onClickListenerImpl2 = goToLoginListener.setValue(page)
            var hourListener = mPageOnCLickHourAndroidViewViewOnClickListener
            if (hourListener == null) {
                hourListener = OnClickListenerImpl3()
                mPageOnCLickHourAndroidViewViewOnClickListener = hourListener
            }
            onClickListenerImpl3 = hourListener.setValue(page)
        }
        // The outer mask is the union of the two inner masks, 0x6d and 0x62.
        if ((dirtyFlags and 0x6fL) != 0L) {
            if ((dirtyFlags and 0x6dL) != 0L) {
                val yearField = calenderViewModel?.curYear
                val dayField = calenderViewModel?.curDay
                val monthField = calenderViewModel?.curMonth
                // Registering on every pass keeps slots 0, 2 and 3 on the current view model's
                // fields, so onFieldChange hears their later changes.
                updateRegistration(0, yearField)
                updateRegistration(2, dayField)
                updateRegistration(3, monthField)
                val year = yearField?.get()
                val day = dayField?.get()
                val month = monthField?.get()
                // Worked example: year 1, month 2 and day 3 give "1年", then "1年2月", then "1年2月3日".
                // A null view model gives "null年null月null日", because string templates print null
                // as "null".
                val yearText = year.toString() + "年"
                yearMonthText = StringUtils.join(yearText + month, "月")
                fullDateText = StringUtils.join(yearMonthText + day, "日")
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val liveData = calenderViewModel?.dayData
                updateLiveDataRegistration(1, liveData)
                // A null ByDay makes every derived part null, and the joins print these as "null",
                // for example weekText becomes "星期null".
                val byDay = liveData?.value as ByDay?
                val luoshu = byDay?.luoshu
                val xingxiuJx = byDay?.xingxiu_jx
                ganzhi = byDay?.ganzhi
                val yinli = byDay?.yinli
                val xingqi = byDay?.xingqi
                val dimu = byDay?.dimu
                // Positions 0 and 1 of luoshu form luckText, and positions 2 and 3 form
                // illLuckText.
                val luoshu2 = luoshu?.get(2)
                val luoshu3 = luoshu?.get(3)
                val luoshu1 = luoshu?.get(1)
                val luoshu0 = luoshu?.get(0)
                val fangwei = xingxiuJx?.fangwei
                val jx = xingxiuJx?.jx
                intro = xingxiuJx?.intro
                val xingxiu = xingxiuJx?.xingxiu
                val cyue = yinli?.cyue
                val cri = yinli?.cri
                val weekday = xingqi?.c
                val shi = dimu?.shi
                val bu = dimu?.bu
                illLuckText = StringUtils.join(luoshu2, luoshu3)
                luckText = StringUtils.join(luoshu0, luoshu1)
                val directionText = StringUtils.join(fangwei, "方")
                val monthText = StringUtils.join(cyue, "月")
                weekText = StringUtils.join("星期", weekday)
                poemText = StringUtils.join("诗曰：", shi)
                divinationText = StringUtils.join("卜曰：", bu)
                val starText = StringUtils.join(directionText, xingxiu)
                lunarDateText = StringUtils.join(monthText, cri)
                // Example: fangwei "A", xingxiu "B" and jx "C" give "A方B - C 值日星宿".
                constellationText = StringUtils.join(StringUtils.join(StringUtils.join(starText, " - "), jx), " 值日星宿")
            }
        }
        // The ByDay texts are computed under mask 0x62 and written under the same mask, so they
        // are never written while still unset.
        if ((dirtyFlags and 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.calenderDetailsTv1, lunarDateText)
            TextViewBindingAdapter.setText(this.calenderDetailsTv2, ganzhi)
            TextViewBindingAdapter.setText(this.constellationTv2, constellationText)
            TextViewBindingAdapter.setText(this.goodOrIllLuckTv2, luckText)
            TextViewBindingAdapter.setText(this.goodOrIllLuckTv3, illLuckText)
            TextViewBindingAdapter.setText(this.mboundView12, intro)
            TextViewBindingAdapter.setText(this.mboundView8, weekText)
            TextViewBindingAdapter.setText(this.throughTv2, poemText)
            TextViewBindingAdapter.setText(this.throughTv3, divinationText)
        }
        // calenderDetailsTv3 uses 0x6d, while mboundView3 at 316 uses 0x69, which lacks bit 4. A
        // day-only change therefore recomputes yearMonthText but rewrites only the full-date view.
        if ((dirtyFlags and 0x6dL) != 0L) {
            TextViewBindingAdapter.setText(this.calenderDetailsTv3, fullDateText)
        }
        // Ad visibility is read only under bit 64, that is after invalidateAll, and not on later
        // variable or data changes.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.calenderTopIc1.applyVisibility(AdOptionUtil.shouldShowAd())
            mboundView10.applyVisibility(AdOptionUtil.shouldShowAd())
        }
        // Pairs the views with page callbacks: calenderTopIc1 to onCLickHour, mboundView1 to
        // onClickGoToLogin, mboundView2 to onClickCheckCalendarSolo, and mboundView5 to
        // onCLickDetails.
        if ((dirtyFlags and 0x50L) != 0L) {
            this.calenderTopIc1.bindOnClick(onClickListenerImpl3)
            this.mboundView1.bindOnClick(onClickListenerImpl2)
            this.mboundView2.bindOnClick(onClickListenerImpl)
            this.mboundView5.bindOnClick(onClickListenerImpl1)
        }
        if ((dirtyFlags and 0x69L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, yearMonthText)
        }
    }

    /**
     * Forwards clicks to the page it holds. onClick asserts the page is non-null, and
     * executeBindings hands the listener to a view only after setValue has received a non-null
     * page.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: CalenderFragment? = null

        override fun onClick(view: View) {
            this.value!!.onClickCheckCalendarSolo(view)
        }

        /**
         * Returning null for a null page lets the caller bind no listener instead of one that
         * would fail on click.
         */
        fun setValue(value: CalenderFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: CalenderFragment? = null

        override fun onClick(view: View) {
            this.value!!.onCLickDetails(view)
        }

        fun setValue(value: CalenderFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: CalenderFragment? = null

        override fun onClick(view: View) {
            this.value!!.onClickGoToLogin(view)
        }

        fun setValue(value: CalenderFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: CalenderFragment? = null

        override fun onClick(view: View) {
            this.value!!.onCLickHour(view)
        }

        fun setValue(value: CalenderFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Holds the static lookup data passed to mapBindings by the public constructor.
     */
    companion object {
        /**
         * The layout has no included layouts.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Each entry maps a view id to a slot from 17 to 25 in the mapBindings array, and the
         * constructors read those slots for views the superclass exposes.
         */
        private val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(2131364104, 17)
            sparseIntArray.put(2131362181, 18)
            sparseIntArray.put(2131362182, 19)
            sparseIntArray.put(2131363185, 20)
            sparseIntArray.put(2131362183, 21)
            sparseIntArray.put(2131362187, 22)
            sparseIntArray.put(2131362222, 23)
            sparseIntArray.put(2131362352, 24)
            sparseIntArray.put(2131363471, 25)
        }
    }
}

/** The string concatenation the compiled expressions use (a + b, null as "null"). */
private object StringUtils {
    fun join(a: Any?, b: Any?): String = "$a$b"
}
