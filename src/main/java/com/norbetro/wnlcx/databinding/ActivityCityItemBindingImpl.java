/*
 * Fills tvName with the name of the bound Region. Dirty bits connect the steps: setViewModel sets
 * 0x1, invalidateAll sets 0x2, and both ask for a rebind. executeBindings then takes and clears
 * the flags under the object's lock, and writes the text if either bit was set. The constructor
 * maps the views, clears the tags that mapBindings used to find them, and invalidates, so the
 * first pass always runs.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norbetro.wnlcx.BR;


/** Written by hand in the shape that the data binding compiler generates. */
public class ActivityCityItemBindingImpl extends ActivityCityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of length 2, with the root FrameLayout at
        // index 0 and the TextView at index 1. No ids or included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityCityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
            );
        this.tvName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit, so the first executeBindings writes tvName even when no
        // view model has been set. In that case the text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces a pending 0x1 bit. That does no harm,
            // because 0x2 alone still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // For any other id the method returns false, which tells the caller that this layout
        // declares no such variable.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here. A null value is accepted.
            setViewModel((com.norbetro.wnlcx.data.bean.Region) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.norbetro.wnlcx.data.bean.Region viewModel) {
        // The field is written outside the lock, which guards only the dirty bits.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the @Bindable viewModel property hear of the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step. A setViewModel that arrives
            // during binding therefore sets a fresh bit and causes another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        com.norbetro.wnlcx.data.bean.Region viewModel = mViewModel;
        // 0x3 is the viewModel bit 0x1 together with the full-rebind bit 0x2. After setViewModel
        // alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the text is set. With flags of 0, the
        // view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            if (viewModel != null) {
                name = viewModel.getName();
            }
            // A null Region, or a null name, gives the TextView null text.
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }

    /** flag 0 (0x1L): viewModel; flag 1 (0x2L): full rebind */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
