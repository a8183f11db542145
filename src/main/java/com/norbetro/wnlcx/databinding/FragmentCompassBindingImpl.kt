/*
 * Keeps the compass screen's views in step with a compass view model and a compass fragment. Each
 * observed LiveData field, the view model, the page and a full rebind each own one bit in
 * mDirtyFlags. The change callbacks and setters OR their bit in under a lock and ask for a rebind.
 * executeBindings then takes and clears the bits, re-reads only the values whose bits are set,
 * re-registers their LiveData observers, and pushes text, colors, drawables, visibility and click
 * listeners to the views. The slot order of the view array built at construction fixes which view
 * each index means, so the layout, the id map and the index casts must agree.
 */
package com.norbetro.wnlcx.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.bindDrawableByName
import app.databinding.bindOnClick
import app.databinding.bindShow
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.module.compass.CompassFragment
import com.norbetro.wnlcx.module.compass.CompassViewModel

/**
 * The 10 passed to the superclass is the number of local observable slots it tracks, matching
 * slots 0 to 9 used in onFieldChange and updateLiveDataRegistration.
 */
class FragmentCompassBindingImpl private constructor(
    component: androidx.databinding.DataBindingComponent?,
    view: android.view.View,
    os: Array<out Any?>
) : com.norbetro.wnlcx.databinding.FragmentCompassBinding(
    component, view, 10,
    os[23] as LinearLayout,
    os[22] as FrameLayout,
    os[20] as RelativeLayout,
    os[21] as LinearLayout,
    os[13] as ImageView,
    os[24] as RecyclerView
) {
    /**
     * mapBindings walks the view tree once and fills a 25-slot array. If the layout does not hold
     * the views the casts expect at those slots, construction fails at the casts.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds)
    )

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings, so slot n must set bit 1 shl n. A true result
     * makes the base class schedule a rebind, and unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeVmMThemeStatus(observable as MutableLiveData<Boolean>?, fieldId)
        1 -> onChangeVmAzimuthDegrees(observable as MutableLiveData<Int>?, fieldId)
        2 -> onChangeVmOCompassImage(observable as MutableLiveData<String>?, fieldId)
        3 -> onChangeVmMAngle(observable as MutableLiveData<String>?, fieldId)
        4 -> onChangeVmMOrientation(observable as MutableLiveData<String>?, fieldId)
        5 -> onChangeVmMLockStatus(observable as MutableLiveData<Boolean>?, fieldId)
        6 -> onChangeVmPitchDegrees(observable as MutableLiveData<Int>?, fieldId)
        7 -> onChangeVmMCrossBtn(observable as MutableLiveData<Boolean>?, fieldId)
        8 -> onChangeVmSecondaryDirection(observable as MutableLiveData<String>?, fieldId)
        9 -> onChangeVmOCompassImagePoint(observable as MutableLiveData<String>?, fieldId)
        else -> false
    }

    /**
     * Marks bit 0x1 so the theme colors and drawables are rebuilt. Only field id 0 counts; any
     * other id leaves the flags alone and returns false.
     */
    private fun onChangeVmMThemeStatus(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            // The lock is the same monitor executeBindings uses to copy and clear the flags. A bit
            // set during a rebind is therefore kept for the next pass instead of being lost.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x2, which refreshes only the azimuth text.
     */
    private fun onChangeVmAzimuthDegrees(data: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x4, which rebinds only the main compass image.
     */
    private fun onChangeVmOCompassImage(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x8 for the angle text.
     */
    private fun onChangeVmMAngle(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x10 for the text taken from the view model's direction field.
     */
    private fun onChangeVmMOrientation(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x20, which swaps the lock button drawable.
     */
    private fun onChangeVmMLockStatus(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x40 for the pitch text.
     */
    private fun onChangeVmPitchDegrees(data: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x80, which shows or hides two views together.
     */
    private fun onChangeVmMCrossBtn(data: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x100 for the secondary direction text.
     */
    private fun onChangeVmSecondaryDirection(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100
            }
            return true
        }
        return false
    }
    /**
     * Marks bit 0x200 for the pointer image.
     */
    private fun onChangeVmOCompassImagePoint(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200
            }
            return true
        }
        return false
    }
    /**
     * Works from a snapshot of the dirty bits. It computes new values only for bits that are set,
     * then applies them to views. The locals start at null, 0 or false, so when vm is null every
     * bound value resolves to that default.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copying and zeroing under one lock means changes that arrive while this pass runs
            // set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Bits 0-9 follow the view model's LiveData fields, 0x400 the view model,
        // 0x800 the page and 0x2000 a full rebind.
        val vm: CompassViewModel? = mVm
        val compassPage: CompassFragment? = mPage
        var azimuthText: String? = null
        var mboundView2Background: Drawable? = null
        var mboundView12Drawable: Drawable? = null
        var mboundView19TextColor = 0
        var compassImage: String? = null
        var mboundView1Drawable: Drawable? = null
        var pitchText: String? = null
        var angleText: String? = null
        var orientationText: String? = null
        var textColor = 0
        var mboundView18Background: Drawable? = null
        var secondaryDirectionText: String? = null
        var compassImagePoint: String? = null
        var mboundView17Drawable: Drawable? = null
        var crossVisible = false
        // 0x27ff covers bits 0 to 10 plus the full-rebind bit, so a page-only change (0x800) skips
        // every view model read.
        if ((dirtyFlags and 0x27ffL) != 0L) {
            // Each block's mask is its own bit plus 0x400 and 0x2000, so a new view model or a
            // full rebind refreshes every field. For example, a page-only value of 0x800 ANDed
            // with 0x2401 gives 0, and this block is skipped.
            val themeStatusFlags = dirtyFlags and 0x2401L
            if (themeStatusFlags != 0L) {
                val themeStatus = vm?.mThemeStatus
                // Moves the slot-0 observer to the current LiveData, so after setVm the old
                // model's LiveData no longer triggers this binding. Passing null drops the
                // registration.
                updateLiveDataRegistration(0, themeStatus)
                // safeUnbox turns a null LiveData or a null value into false, so the light values
                // are used until the LiveData holds true.
                val darkTheme = ViewDataBinding.safeUnbox(themeStatus?.value)
                if (themeStatusFlags != 0L) {
                    dirtyFlags = if (darkTheme) {
                        dirtyFlags or 0x8000L or 0x80000L or 0x200000L or 0x800000L or 0x2000000L or 0x8000000L
                    } else {
                        dirtyFlags or 0x4000L or 0x40000L or 0x100000L or 0x400000L or 0x1000000L or 0x4000000L
                    }
                }
                // This one color is shared by nine text views. mboundView19 has its own color pair.
                textColor = Color.parseColor(if (darkTheme) "#FFC9C9C9" else "#FF000000")
                // Each drawable is loaded with its own view's context, so theme attributes inside
                // it resolve against that view.
                mboundView1Drawable = AppCompatResources.getDrawable(mboundView1.context, if (darkTheme) 2131231453 else 2131231452)
                mboundView2Background = AppCompatResources.getDrawable(mboundView2.context, if (darkTheme) 2131231449 else 2131231462)
                mboundView19TextColor = Color.parseColor(if (darkTheme) "#FFFFFFFF" else "#FF000000")
                mboundView12Drawable = AppCompatResources.getDrawable(mboundView12.context, if (darkTheme) 2131231451 else 2131231450)
                mboundView18Background = AppCompatResources.getDrawable(mboundView18.context, if (darkTheme) 2131232020 else 2131232019)
            }
            if ((dirtyFlags and 0x2402L) != 0L) {
                val azimuth = vm?.azimuthDegrees
                updateLiveDataRegistration(1, azimuth)
                // A null value unboxes to 0, giving "0°". Integer division drops the remainder:
                // 540 and 545 both show "90°".
                azimuthText = "${ViewDataBinding.safeUnbox(azimuth?.value) / 6}\u00b0"
            }
            if ((dirtyFlags and 0x2404L) != 0L) {
                val compassImageData = vm?.compassImage
                updateLiveDataRegistration(2, compassImageData)
                // A null value is passed on unchanged to bindDrawableByName.
                compassImage = compassImageData?.value
            }
            if ((dirtyFlags and 0x2408L) != 0L) {
                val angle = vm?.angleText
                updateLiveDataRegistration(3, angle)
                angleText = angle?.value
            }
            if ((dirtyFlags and 0x2410L) != 0L) {
                val orientation = vm?.direction
                updateLiveDataRegistration(4, orientation)
                orientationText = orientation?.value
            }
            // A null lock value unboxes to false, so the unlocked drawable is chosen.
            val lockStatusFlags = dirtyFlags and 0x2420L
            if (lockStatusFlags != 0L) {
                val lockStatus = vm?.mLockStatus
                updateLiveDataRegistration(5, lockStatus)
                val locked = ViewDataBinding.safeUnbox(lockStatus?.value)
                if (lockStatusFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (locked) 0x20000L else 0x10000L
                }
                mboundView17Drawable = AppCompatResources.getDrawable(mboundView17.context, if (locked) 2131231798 else 2131231797)
            }
            if ((dirtyFlags and 0x2440L) != 0L) {
                val pitch = vm?.pitchDegrees
                updateLiveDataRegistration(6, pitch)
                // Same scaling as azimuth. For example, 12 shows "2°".
                pitchText = "${ViewDataBinding.safeUnbox(pitch?.value) / 6}\u00b0"
            }
            if ((dirtyFlags and 0x2480L) != 0L) {
                val crossBtn = vm?.mCrossBtn
                updateLiveDataRegistration(7, crossBtn)
                // A null value gives false, and bindShow receives that same flag for both views.
                crossVisible = ViewDataBinding.safeUnbox(crossBtn?.value)
            }
            if ((dirtyFlags and 0x2500L) != 0L) {
                val secondaryDirection = vm?.secondaryDirection
                updateLiveDataRegistration(8, secondaryDirection)
                // A null value reaches setText as null.
                secondaryDirectionText = secondaryDirection?.value
            }
            if ((dirtyFlags and 0x2600L) != 0L) {
                val compassImagePointData = vm?.compassPointer
                updateLiveDataRegistration(9, compassImagePointData)
                compassImagePoint = compassImagePointData?.value
            }
        }
        // Click listeners are rebuilt only on a page change or a full rebind, never on view model
        // changes.
        val pageFlags = dirtyFlags and 0x2800L
        var pageOnClickExplainAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var pageOnClickThemeColorAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var pageOnClickCrossAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var pageOnCLickLockAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        // When the page is null, the four listener locals stay null, so the later bindOnClick
        // calls receive null.
        if (pageFlags != 0L && compassPage != null) {
            // Each listener object is created once per binding and reused. setValue only swaps the
            // fragment it forwards to, so later page changes allocate nothing.
            var crossListener = mPageOnClickCrossAndroidViewViewOnClickListener
            if (crossListener == null) {
                crossListener = OnClickListenerImpl()
                mPageOnClickCrossAndroidViewViewOnClickListener = crossListener
            }
            pageOnClickCrossAndroidViewViewOnClickListener = crossListener.setValue(compassPage)
            var themeColorListener = mPageOnClickThemeColorAndroidViewViewOnClickListener
            if (themeColorListener == null) {
                themeColorListener = OnClickListenerImpl1()
                mPageOnClickThemeColorAndroidViewViewOnClickListener = themeColorListener
            }
            pageOnClickThemeColorAndroidViewViewOnClickListener = themeColorListener.setValue(compassPage)
            var lockListener = mPageOnCLickLockAndroidViewViewOnClickListener
            if (lockListener == null) {
                lockListener = OnClickListenerImpl2()
                mPageOnCLickLockAndroidViewViewOnClickListener = lockListener
            }
            pageOnCLickLockAndroidViewViewOnClickListener = lockListener.setValue(compassPage)
            var explainListener = mPageOnClickExplainAndroidViewViewOnClickListener
            if (explainListener == null) {
                explainListener = OnClickListenerImpl3()
                mPageOnClickExplainAndroidViewViewOnClickListener = explainListener
            }
            pageOnClickExplainAndroidViewViewOnClickListener = explainListener.setValue(compassPage)
        }
        // Views are written only after all values are computed. Each write uses the same mask as
        // the read that produced its value, so a view is touched only when its source could have
        // changed.
        if ((dirtyFlags and 0x2404L) != 0L) {
            bindDrawableByName(image, compassImage)
        }
        // One pass applies both the shared text color and the theme drawables and backgrounds, so
        // the theme views never show a mix of light and dark values.
        if ((dirtyFlags and 0x2401L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView1, mboundView1Drawable)
            mboundView10.setTextColor(textColor)
            mboundView11.setTextColor(textColor)
            ImageViewBindingAdapter.setImageDrawable(mboundView12, mboundView12Drawable)
            ViewBindingAdapter.setBackground(mboundView18, mboundView18Background)
            mboundView19.setTextColor(mboundView19TextColor)
            ViewBindingAdapter.setBackground(mboundView2, mboundView2Background)
            mboundView3.setTextColor(textColor)
            mboundView4.setTextColor(textColor)
            mboundView5.setTextColor(textColor)
            mboundView6.setTextColor(textColor)
            mboundView7.setTextColor(textColor)
            mboundView8.setTextColor(textColor)
            mboundView9.setTextColor(textColor)
        }
        // Runs even when the page is null, so the four clickable views get null listeners rather
        // than keeping ones bound to an earlier fragment.
        if (pageFlags != 0L) {
            mboundView1.bindOnClick(pageOnClickThemeColorAndroidViewViewOnClickListener)
            mboundView12.bindOnClick(pageOnClickExplainAndroidViewViewOnClickListener)
            mboundView17.bindOnClick(pageOnCLickLockAndroidViewViewOnClickListener)
            mboundView18.bindOnClick(pageOnClickCrossAndroidViewViewOnClickListener)
        }
        // The pitch and azimuth texts go to different views (11 and 9), although both are scaled
        // the same way.
        if ((dirtyFlags and 0x2440L) != 0L) {
            TextViewBindingAdapter.setText(mboundView11, pitchText)
        }
        if ((dirtyFlags and 0x2480L) != 0L) {
            // Both views share one flag, so they are always shown or hidden together.
            bindShow(mboundView14, crossVisible)
            bindShow(mboundView15, crossVisible)
        }
        if ((dirtyFlags and 0x2600L) != 0L) {
            bindDrawableByName(mboundView16, compassImagePoint)
        }
        // The lock drawable is applied separately from its click listener, which depends on the
        // page bits instead.
        if ((dirtyFlags and 0x2420L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView17, mboundView17Drawable)
        }
        if ((dirtyFlags and 0x2500L) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, secondaryDirectionText)
        }
        if ((dirtyFlags and 0x2410L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, orientationText)
        }
        if ((dirtyFlags and 0x2408L) != 0L) {
            TextViewBindingAdapter.setText(mboundView7, angleText)
        }
        if ((dirtyFlags and 0x2402L) != 0L) {
            TextViewBindingAdapter.setText(mboundView9, azimuthText)
        }
    }

    /**
     * sViewsWithIds maps layout ids to slots 20 to 24 of the array that mapBindings fills.
     * sIncludes is null, so no included layouts are bound.
     */
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: android.util.SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = android.util.SparseIntArray().apply {
                // These slot numbers must match the indices cast in the primary constructor: 20 to
                // RelativeLayout, 21 and 23 to LinearLayout, 22 to FrameLayout, 24 to
                // RecyclerView.
                put(R.id.viewCircle, 20)
                put(R.id.whiteOpen, 21)
                put(R.id.picBubble, 22)
                put(R.id.bg, 23)
                put(R.id.rvBtn, 24)
            }
        }
    }
    /**
     * Cached listener objects, created lazily in executeBindings and kept for the life of the
     * binding.
     */
    private var mPageOnClickExplainAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnCLickLockAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickThemeColorAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickCrossAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Starts with every bit set. The init block then replaces this with 0x2000 through
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -0x1

    /**
     * Views from slots 0 to 19 of the mapped array, except slot 13. Each is read once in init.
     */
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView
    private val mboundView10: TextView
    private val mboundView11: TextView
    private val mboundView12: ImageView
    private val mboundView14: android.view.View
    private val mboundView15: android.view.View
    private val mboundView16: ImageView
    private val mboundView17: ImageView
    private val mboundView18: LinearLayout
    private val mboundView19: TextView
    private val mboundView2: LinearLayout
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: TextView
    private val mboundView6: TextView
    private val mboundView7: TextView
    private val mboundView8: TextView
    private val mboundView9: TextView
    init {
        // Clearing the tags removes the markers the layout carried for mapBindings, so they don't
        // stay on the live views.
        this.image.tag = null
        this.mboundView0 = (os[0] as FrameLayout).apply {
            tag = null
        }
        this.mboundView1 = (os[1] as ImageView).apply {
            tag = null
        }
        this.mboundView10 = (os[10] as TextView).apply {
            tag = null
        }
        this.mboundView11 = (os[11] as TextView).apply {
            tag = null
        }
        this.mboundView12 = (os[12] as ImageView).apply {
            tag = null
        }
        this.mboundView14 = (os[14] as android.view.View).apply {
            tag = null
        }
        this.mboundView15 = (os[15] as android.view.View).apply {
            tag = null
        }
        this.mboundView16 = (os[16] as ImageView).apply {
            tag = null
        }
        this.mboundView17 = (os[17] as ImageView).apply {
            tag = null
        }
        this.mboundView18 = (os[18] as LinearLayout).apply {
            tag = null
        }
        this.mboundView19 = (os[19] as TextView).apply {
            tag = null
        }
        this.mboundView2 = (os[2] as LinearLayout).apply {
            tag = null
        }
        this.mboundView3 = (os[3] as TextView).apply {
            tag = null
        }
        this.mboundView4 = (os[4] as TextView).apply {
            tag = null
        }
        this.mboundView5 = (os[5] as TextView).apply {
            tag = null
        }
        this.mboundView6 = (os[6] as TextView).apply {
            tag = null
        }
        this.mboundView7 = (os[7] as TextView).apply {
            tag = null
        }
        this.mboundView8 = (os[8] as TextView).apply {
            tag = null
        }
        this.mboundView9 = (os[9] as TextView).apply {
            tag = null
        }
        // Tags the root so the binding can later be looked up from its view.
        setRootTag(view)
        // Schedules the first full bind. Nothing reaches the views until executeBindings runs.
        invalidateAll()
    }

    /**
     * True while any bit is set, including the 0x2000 left by invalidateAll before the first bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Replaces the flags rather than OR-ing into them. 0x2000 is in every mask, so it already
     * forces every value to be recomputed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        requestRebind()
    }

    /**
     * Returns false for ids this layout does not declare, so callers can tell the variable was not
     * taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.vm -> {
                setVm(variable as com.norbetro.wnlcx.module.compass.CompassViewModel?)
            }
            BR.page -> {
                setPage(variable as com.norbetro.wnlcx.module.compass.CompassFragment?)
            }
            BR.onclickAdd -> {
                setOnclickAdd(variable as android.view.View.OnClickListener?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Setting the page marks only 0x800, so only the click listeners are rebuilt and the view
     * model values are left alone.
     */
    override fun setPage(Page: com.norbetro.wnlcx.module.compass.CompassFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }
    /**
     * 0x400 is in every view model mask, so a new model re-reads and re-registers all ten LiveData
     * fields.
     */
    override fun setVm(Vm: com.norbetro.wnlcx.module.compass.CompassViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(BR.vm)
        super.requestRebind()
    }

    /**
     * Only stores the listener. It sets no dirty bit and requests no rebind.
     */
    override fun setOnclickAdd(OnclickAdd: android.view.View.OnClickListener?) {
        this.mOnclickAdd = OnclickAdd
    }

    /**
     * Forwards clicks to the fragment's theme-color handler. setValue returns null for a null
     * fragment, so the caller binds no listener rather than one whose onClick would throw on the
     * null assertion.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.compass.CompassFragment? = null
        override fun onClick(arg0: android.view.View) {
            value!!.onClickThemeColor(arg0)
        }

        fun setValue(value: com.norbetro.wnlcx.module.compass.CompassFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Forwards clicks to the fragment's lock handler, using the same null rule as the other
     * listeners.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.compass.CompassFragment? = null
        override fun onClick(arg0: android.view.View) {
            value!!.onCLickLock(arg0)
        }

        fun setValue(value: com.norbetro.wnlcx.module.compass.CompassFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Forwards clicks to the fragment's explain handler and is bound to the view in slot 12.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.compass.CompassFragment? = null
        override fun onClick(arg0: android.view.View) {
            value!!.onClickExplain(arg0)
        }

        fun setValue(value: com.norbetro.wnlcx.module.compass.CompassFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Forwards clicks to the fragment's cross handler and is bound to the LinearLayout in slot 18.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: com.norbetro.wnlcx.module.compass.CompassFragment? = null
        override fun onClick(arg0: android.view.View) {
            value!!.onClickCross(arg0)
        }

        /**
         * Returns this only for a non-null fragment. executeBindings calls it only when the page
         * is non-null, so a stored listener always has a target.
         */
        fun setValue(value: com.norbetro.wnlcx.module.compass.CompassFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }
}
