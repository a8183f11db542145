/*
 * Builds the binding for fragment_explain. mapBindings locates the root and the ad view, the two
 * setters keep their arguments, and executeBindings only clears the dirty bits that invalidateAll
 * set. The bits in mDirtyFlags are read and written while synchronized on this binding.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.R;

/**
 * Written by hand in the shape that the data binding compiler generates. The layout binds no
 * expression: page and viewModel are only stored.
 */
public class FragmentExplainBindingImpl extends FragmentExplainBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The ad view is found by its id and goes into slot 1. The root, found through its tag, takes
   * slot 0.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainer, 1);
  }

  @NonNull private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentExplainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 2 slots, one for each view mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The ad view is cast out of slot 1 and handed to the base class.
    super(bindingComponent, root, 0, (com.anythink.nativead.api.ATNativeAdView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Apart from the all-ones starting value, 0x4 and 0 are the only values this class gives
      // mDirtyFlags. hasPendingBindings stays true until the first executeBindings.
      mDirtyFlags = 0x4L;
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
    // Returns false for any id other than page or viewModel, so the caller knows that the layout
    // does not declare it.
    boolean variableSet = true;
    if (BR.page == variableId) {
      setPage((com.norbetro.wnlcx.module.compass.explain.ExplainFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((com.norbetro.wnlcx.module.compass.explain.ExplainViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.norbetro.wnlcx.module.compass.explain.ExplainFragment page) {
    // No dirty bit is set and no rebind is requested, so changing the page does not lead to
    // executeBindings.
    this.mPage = page;
  }

  @Override
  public void setViewModel(@Nullable com.norbetro.wnlcx.module.compass.explain.ExplainViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to write to the views, so a pass only resets the pending state.
      mDirtyFlags = 0;
    }
  }
}
