/*
 * Binds the auspicious-day fragment. An AuspiciousDayFragment page supplies the back and more
 * click handlers. An AuspiciousDayViewModel supplies the selected day's texts and a showEmpty
 * LiveData. Setters and the LiveData observer only set dirty bits and request a rebind, while
 * executeBindings snapshots the bits and derives each group of values only when its mask is hit.
 * The day texts are built from byDay, itemDay and the lunar fields and written to seven text
 * views, and showEmpty decides which of two views receives true for visibility.
 */
package com.norbetro.wnlcx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.applyVisibility
import app.databinding.bindOnClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.bean.ItemDay
import com.norbetro.wnlcx.data.bean.YinLi
import com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayFragment
import com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayViewModel
import touch.TouchEventListener

/**
 * Binds the auspicious-day page. The dirty bits are 0x1 for the showEmpty LiveData, 0x2 for page, 0x4
 * for viewModel and 0x8 for a full rebind. Mask 0xA is page or full, mask 0xC is viewModel or
 * full, and mask 0xD is showEmpty, viewModel or full.
 */
class FragmentAuspiciousDayBindingImpl : FragmentAuspiciousDayBinding {
    private val mboundView0: FrameLayout

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with the full-rebind bit
     * 0x8.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Maps fourteen views. Indices 11 to 13 are the ids in sViewsWithIds and, together with index
     * 6, are passed to the base class.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        1,
        bindings[13] as RecyclerView?,
        bindings[6] as TextView?,
        bindings[12] as LinearLayout?,
        bindings[11] as RelativeLayout?
    ) {
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        this.mboundView10 = bindings[10] as TextView
        this.mboundView10.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as QMUIRoundRelativeLayout
        this.mboundView5.setTag(null)
        this.mboundView7 = bindings[7] as TextView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as Button
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as ImageView
        this.mboundView9.setTag(null)
        this.surface1!!.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * These listener objects are created lazily on the first bind that has a page and are then
     * reused. Each rebind only swaps the fragment they call into.
     */
    private var mPageOnClickMoreAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private val mboundView1: TextView
    private val mboundView10: TextView
    private val mboundView2: TextView

    private val mboundView3: TextView
    private val mboundView4: TextView

    private val mboundView5: QMUIRoundRelativeLayout

    private val mboundView7: TextView
    private val mboundView8: Button

    private val mboundView9: ImageView


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 24 routes to the page and id 33 to the view model. Other ids return false to report that
     * the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (24 == variableId) {
            setPage(variable as AuspiciousDayFragment?)
        } else if (33 == variableId) {
            setViewModel(variable as AuspiciousDayViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(Page: AuspiciousDayFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Setting the view model does not register showEmpty here. That registration happens in
     * executeBindings when bit 0x4 is processed.
     */
    override fun setViewModel(ViewModel: AuspiciousDayViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelShowEmpty(`object` as MutableLiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x1 is set and true returned only for fieldId 0, so the base class requests a rebind.
     */
    private fun onChangeViewModelShowEmpty(viewModelShowEmpty: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The snapshot and the reset share one lock, so a change arriving during this pass
            // sets a new bit and triggers a later pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelShouldAuspiciousDayRiqi: String? = null
        var viewModelShouldAuspiciousDayGanZi: String? = null
        var viewModelShouldAuspiciousDesc: String? = null
        var viewModelShouldAuspiciousAuspicious: String? = null
        var viewModelShouldAuspiciousSha: String? = null
        var viewModelYinLiDate: String? = null
        var viewModelShowEmptyBoolean = false
        var viewModelShowEmptyBooleanNot = false
        val pageOnClickBackAndroidViewView: OnClickListenerImpl1?
        val pageOnClickMoreAndroidViewView: OnClickListenerImpl?
        val page = mPage
        val viewModel = mViewModel

        // With no page, both listeners become null, and bindOnClick below receives null for the
        // more button and for the back icon.
        if ((dirtyFlags and 0xAL) != 0L && page != null) {
            pageOnClickMoreAndroidViewView = (mPageOnClickMoreAndroidViewViewOnClickListener
                ?: OnClickListenerImpl().also { mPageOnClickMoreAndroidViewViewOnClickListener = it }).setValue(page)
            pageOnClickBackAndroidViewView = (mPageOnClickBackAndroidViewViewOnClickListener
                ?: OnClickListenerImpl1().also { mPageOnClickBackAndroidViewViewOnClickListener = it }).setValue(page)
        } else {
            pageOnClickBackAndroidViewView = null
            pageOnClickMoreAndroidViewView = null
        }
        if ((dirtyFlags and 0xDL) != 0L) {
            // A change to showEmpty alone (bit 0x1) skips rebuilding the texts and only refreshes
            // visibility.
            if ((dirtyFlags and 0xCL) != 0L) {
                // Every read is null-safe, so a missing view model or day leaves riqi and ganzhi
                // null instead of throwing.
                val viewModelShouldAuspiciousDay: ByDay? = viewModel?.byDay
                val viewModelShouldAuspiciousDayText: ItemDay? = viewModel?.itemDay
                val chong = viewModelShouldAuspiciousDay?.chong
                val viewModelYinLi: YinLi? = viewModelShouldAuspiciousDay?.yinli
                viewModelShouldAuspiciousDayRiqi = viewModelShouldAuspiciousDay?.riqi
                val suisha = viewModelShouldAuspiciousDay?.suisha
                viewModelShouldAuspiciousDayGanZi = viewModelShouldAuspiciousDay?.ganzhi
                val dayText = viewModelShouldAuspiciousDayText?.r

                // The templates interpolate nullable values directly. With itemDay null, dayText
                // becomes the text "null" inside both the auspicious title and the more-button
                // label. The same applies to chong, suisha and the three lunar fields.
                viewModelShouldAuspiciousAuspicious = "${dayText}\u5409\u65e5"
                viewModelShouldAuspiciousSha = "${chong} \u715e${suisha}"
                viewModelShouldAuspiciousDesc = "\u66f4\u591a${dayText}\u5409\u65e5"
                viewModelYinLiDate =
                    "${viewModelYinLi?.cnian}\u5e74${viewModelYinLi?.cyue}\u6708${viewModelYinLi?.cri}"
            }

            val viewModelShowEmpty = viewModel?.showEmpty
            // The registration is redone whenever the view model changes, so slot 0 always
            // observes the current view model's showEmpty. When the view model is null, nothing is
            // observed.
            updateLiveDataRegistration(0, viewModelShowEmpty)
            // A null view model, LiveData or value unboxes to false. showEmptyBoolean is then
            // false and its negation true, so mboundView5 receives false and mboundView7 receives
            // true.
            viewModelShowEmptyBoolean = ViewDataBinding.safeUnbox(viewModelShowEmpty?.value)
            viewModelShowEmptyBooleanNot = ViewDataBinding.safeUnbox(!viewModelShowEmptyBoolean)
        }
        // Texts are written under the same mask that built them. On a page-only change (bit 0x2)
        // the views keep their previous texts.
        if ((dirtyFlags and 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelShouldAuspiciousDayRiqi)
            TextViewBindingAdapter.setText(this.mboundView10, viewModelShouldAuspiciousAuspicious)
            TextViewBindingAdapter.setText(this.mboundView2, viewModelYinLiDate)
            TextViewBindingAdapter.setText(this.mboundView3, viewModelShouldAuspiciousSha)
            TextViewBindingAdapter.setText(this.mboundView4, viewModelShouldAuspiciousDayGanZi)
            TextViewBindingAdapter.setText(this.mboundView8, viewModelShouldAuspiciousDesc)
            // The auspicious title goes to both mboundView10 and surface1.
            TextViewBindingAdapter.setText(this.surface1, viewModelShouldAuspiciousAuspicious)
        }
        if ((dirtyFlags and 0xDL) != 0L) {
            // The two views always receive opposite values, so exactly one of them is given true.
            this.mboundView5.applyVisibility(viewModelShowEmptyBoolean)
            this.mboundView7.applyVisibility(viewModelShowEmptyBooleanNot)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The touch listener is attached only on a full rebind; later page or view model
            // changes keep the existing one.
            this.mboundView8.setOnTouchListener(TouchEventListener())
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            // Click handlers are rebound when the page changes or on a full rebind. mboundView8
            // carries both this click handler and the touch listener above.
            this.mboundView8.bindOnClick(
                pageOnClickMoreAndroidViewView
            )
            this.mboundView9.bindOnClick(
                pageOnClickBackAndroidViewView
            )
        }
    }

    /**
     * Forwards clicks to the fragment's onClickMore. The same instance is reused across rebinds,
     * and only its target is replaced.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: AuspiciousDayFragment? = null
        override fun onClick(view: View) {
            value!!.onClickMore(view)
        }

        /**
         * Returns null when given null, so the caller gets no listener for a missing page even
         * though the cached instance still exists.
         */
        fun setValue(value: AuspiciousDayFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Follows the same pattern as OnClickListenerImpl, forwarding to onClickBack for the back
     * icon, mboundView9.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: AuspiciousDayFragment? = null
        override fun onClick(view: View) {
            value!!.onClickBack(view)
        }

        fun setValue(value: AuspiciousDayFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?

        init {
            // Maps the bottom, icon_top and dayRv ids to indices 11 to 13, matching the slots the
            // constructor passes to the base class.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.bottom, 11)
            sViewsWithIds.put(R.id.icon_top, 12)
            sViewsWithIds.put(R.id.dayRv, 13)
        }
    }
}
