/*
 * Fills one forty-day row from a Day30. setViewModel stores the day, sets bit 0x1 and requests a
 * rebind; executeBindings then copies week, date, day text, temperature range and icon into the
 * views. No observable fields are registered, so only setViewModel or invalidateAll cause an
 * update.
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
public class FragmentWeatherDay40ItemBindingImpl extends FragmentWeatherDay40ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no untagged id views, every slot in the bindings array is a tagged view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWeatherDay40ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five bound views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherDay40ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched. The casts map slot 3 to image, 1 to tvDate, 5 to tvTemp,
        // 4 to tvTextDay and 2 to tvWeek; a wrong slot puts data in the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.tvDate.setTag(null);
        this.tvTemp.setTag(null);
        this.tvTextDay.setTag(null);
        this.tvWeek.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-rebind bit 0x2, so the first pass writes
        // every view.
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
            setViewModel((com.norbetro.wnlcx.data.net.response.Day30) variable);
            return true;
        }
        // Any other id returns false so the caller knows this row has no such variable.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.norbetro.wnlcx.data.net.response.Day30 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can arrive and none marks a bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setViewModel that runs during
            // the update marks the next pass.
            mDirtyFlags = 0;
        }
        com.norbetro.wnlcx.data.net.response.Day30 viewModel = mViewModel;
        // Mask 0x3 covers both a new day and a full rebind, so either one runs the whole block.
        if ((dirtyFlags & 0x3L) != 0) {
            String week = null;
            String date = null;
            String textDay = null;
            String temp = null;
            int icon = 0;
            // With a null day, every text is set to null and the icon to 0, which clears a reused
            // row. Example: min "-3" and max "5" give "-3~5°C"; there is no emptiness check here,
            // so empty values give "~°C".
            if (viewModel != null) {
                week = viewModel.getWeekEx();
                date = viewModel.getDateEx();
                textDay = viewModel.getTextDay();
                temp = viewModel.getTempMin() + "~" + viewModel.getTempMax() + "°C";
                icon = viewModel.getIconEx();
            }
            TextViewBindingAdapter.setText(this.tvDate, date);
            TextViewBindingAdapter.setText(this.tvWeek, week);
            this.image.setImageResource(icon);
            TextViewBindingAdapter.setText(this.tvTextDay, textDay);
            TextViewBindingAdapter.setText(this.tvTemp, temp);
        }
    }

    /** flag 0 (0x1L): viewModel; flag 1 (0x2L): full rebind */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
