/*
 * Binds the tips item using a dirty mask in which bit 0x1 marks a new model and bit 0x2 marks a
 * full refresh. Each executeBindings call drains the mask and pushes the triple's first, second
 * and third values into the tip text, the type text and the image. Setting the model or
 * invalidating only flips bits and requests a rebind, so the views change later, when
 * executeBindings runs. The root's corner radius is applied only on a full-refresh pass.
 */
package com.norbetro.wnlcx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Triple;

import corner.ViewCornerHelper;

public class FragmentHomeTipsItemBindingImpl extends FragmentHomeTipsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeTipsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four view slots: index 0 is the root, 1 the image, 3 the tip text and 2 the
        // type text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTipsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTip.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Queues the first pass, which writes the current, still null model and applies the corner
        // radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced; nothing is lost,
                // because 0x2 alone passes the 0x3 test and rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only accepted id; any other id returns false so the caller knows the variable
        // is not part of this layout.
        if (33 == variableId) {
            setViewModel((Triple<String, String, Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Triple<String, String, Integer> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the model bit: a mask of 0x1 passes the 0x3 test and updates the text and
            // image, but fails the 0x2 test, so the corners are not redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed fields, so no field change can mark anything
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running concurrently sets bits for
            // the next pass instead of having them cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Triple<String, String, Integer> viewModel = mViewModel;
        java.lang.String viewModelTip = null;
        java.lang.String viewModelType = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImage = 0;
        java.lang.Integer viewModelImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelTip = viewModel.getFirst();
                    viewModelType = viewModel.getSecond();
                    viewModelImage = viewModel.getThird();
                }


                // safeUnbox turns a null Integer into 0, so a null model or a null third value
                // calls setImageResource(0) instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxViewModelImage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImage);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setImageResource(androidxDatabindingViewDataBindingSafeUnboxViewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelType);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // rounds the corners of the root layout
            ViewCornerHelper.setCornerRadius(10.0f, this.mboundView0);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
