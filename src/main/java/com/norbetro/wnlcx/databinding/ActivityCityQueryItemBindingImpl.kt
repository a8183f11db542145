/*
 * Binds one row of the city search list. The view model is a Pair of the typed keyword and a
 * Region, and the row shows the region name in one TextView with every keyword match coloured.
 * Setting the view model or calling invalidateAll only sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock, and it writes the text
 * when bit 0x1 (view model) or bit 0x2 (full rebind) is set. No LiveData is observed, so the text
 * changes only when a new Pair is set.
 */
package com.norbetro.wnlcx.databinding

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.norbetro.wnlcx.data.bean.Region
import java.util.regex.Matcher
import java.util.regex.Pattern

class ActivityCityQueryItemBindingImpl : ActivityCityQueryItemBinding {
    private val mboundView0: FrameLayout

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit 0x2 before the first bind.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Maps the two views of the row layout, the root at index 0 and the name text at index 1, and
     * hands the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0) {
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        // Tags are cleared and the root is tagged before invalidateAll, which schedules the first
        // pass of executeBindings.
        setRootTag(root)
        invalidateAll()
    }

    private val mboundView1: TextView


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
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
     * Only variable id 33 is accepted. Any other id returns false to report that the variable is
     * not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (33 == variableId) {
            setViewModel(variable as Pair<String, Region>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: Pair<String, Region>?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A setter that runs while the views
            // are being written therefore sets a fresh bit and causes another pass, and its change
            // is not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelRegionName: CharSequence? = null
        var viewModelRegion: Region? = null
        var viewModelKeyword: String? = null
        val viewModel = mViewModel

        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                viewModelRegion = viewModel.second
                viewModelKeyword = viewModel.first
            }
            // A null Pair, or a Pair without a region, leaves the name null, and the TextView is
            // then given null text.
            if (viewModelRegion != null) {
                viewModelRegionName = viewModelRegion.nameEx
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // every occurrence of the keyword is coloured, ignoring case
            var highlighted: SpannableString? = null
            if (viewModelRegionName != null) {
                if (viewModelKeyword != null) {
                    // Pattern.quote makes the keyword match literally, so dots or brackets typed
                    // by the user are not read as regex syntax. Example: keyword "an" in "Anshan"
                    // matches 0..2 and 3..5, and both ranges get the colour span.
                    val matcher: Matcher = Pattern.compile(Pattern.quote(viewModelKeyword), Pattern.CASE_INSENSITIVE)
                        .matcher(viewModelRegionName)
                    highlighted = SpannableString(viewModelRegionName)
                    while (matcher.find()) {
                        highlighted.setSpan(
                            ForegroundColorSpan(-9857025),
                            matcher.start(),
                            matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // With a null keyword no SpannableString is built, and the plain name is shown
                // without spans.
                if (highlighted != null) {
                    viewModelRegionName = highlighted
                }
            }
            this.mboundView1.text = viewModelRegionName
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
