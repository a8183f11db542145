/*
 * Shows one String in the root TextView. setViewModel stores it and sets dirty bit 0x1, and
 * requestRebind schedules executeBindings. executeBindings copies the String to the view when
 * either bit 0x1 or the full-rebind bit 0x2 is set. The bits in mDirtyFlags are read and written
 * only while synchronized on this binding.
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
public class FragmentDay40WeekItemBindingImpl extends FragmentDay40WeekItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.TextView mboundView0;

    public FragmentDay40WeekItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single slot: index 0 is the root TextView, found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentDay40WeekItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2, replacing the all-ones starting value, so the first scheduled pass writes the
        // text even if no String was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            // A non-String value makes this cast throw ClassCastException.
            setViewModel((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable java.lang.String viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners, while the text write waits for the scheduled
        // pass.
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
            // Taking and clearing the bits together under the lock means a String set during the
            // write below is not lost, because it marks the binding dirty again.
            mDirtyFlags = 0;
        }
        java.lang.String viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null viewModel is passed to the adapter as null.
            TextViewBindingAdapter.setText(this.mboundView0, viewModel);
        }
    }

    /** flag 0 (0x1L): viewModel; flag 1 (0x2L): full rebind */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
