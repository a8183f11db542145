/*
 * Binds an Hour24 to one hourly row: time text, temperature text, icon and a highlight background.
 * setViewModel ORs bit 0x1 into mDirtyFlags and requests a rebind, while invalidateAll sets bit
 * 0x2 instead. executeBindings snapshots and clears the flags under the object lock. When either
 * bit was set, it rewrites all four targets from the current model.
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
public class FragmentHomeHourItemBindingImpl extends FragmentHomeHourItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeHourItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root LinearLayout, 1 the time, 2 the image and 3 the
        // temperature.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHomeHourItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base in its parameter order (image, temp, time), not in slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
            );
        this.image.setTag(null);
        this.tvTemp.setTag(null);
        this.tvTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation so the row is bound on the first pass,
        // even with no model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full rebind already covers the viewModel
            // bit.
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
            // A value of another type fails at this cast; unknown ids return false.
            setViewModel((com.norbetro.wnlcx.data.net.response.Hour24) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.norbetro.wnlcx.data.net.response.Hour24 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The flag update takes the same lock as executeBindings, so a change is never wiped
            // between snapshot and clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (count 0), so field changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norbetro.wnlcx.data.net.response.Hour24 viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            String time = null;
            String temp = null;
            int icon = 0;
            // A null model leaves time and temperature null and the icon id at 0.
            if (viewModel != null) {
                time = viewModel.getTimeEx();
                temp = viewModel.getTempEx();
                icon = viewModel.getIcon2Ex();
            }
            TextViewBindingAdapter.setText(this.tvTime, time);
            this.image.setImageResource(icon);
            TextViewBindingAdapter.setText(this.tvTemp, temp);
            // the selected (current) hour stands out
            this.mboundView0.setBackgroundColor(viewModel != null && viewModel.getSelected() ? 0xFFE9F3FF : 0x00000000);
        }
    }

    /** flag 0 (0x1L): viewModel; flag 1 (0x2L): full rebind */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
