/*
 * Holds the three grids of the should page inside a NestedScrollView. No view is written during a
 * binding pass. page and viewModel are only stored, and the pass itself just clears the dirty
 * flags so that hasPendingBindings turns false.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.module.almanac.should.ShouldFragment;
import com.norbetro.wnlcx.module.almanac.should.ShouldViewModel;

/** Written by hand in the shape the data binding compiler generates for fragment_should (three grids, no expressions). */
public class FragmentShouldBindingImpl extends FragmentShouldBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The three RecyclerViews have ids but no expressions, so this table puts them in slots 1 to 3,
   * with slot 0 as the root.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shouldRv1, 1);
    sViewsWithIds.put(R.id.shouldRv2, 2);
    sViewsWithIds.put(R.id.shouldRv3, 3);
  }

  @NonNull private final NestedScrollView mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentShouldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentShouldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3]);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so exactly one pass runs and leaves the flags at 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Other ids return false; a wrongly typed value fails at the cast.
    if (BR.page == variableId) {
      setPage((ShouldFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((ShouldViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPage(@Nullable ShouldFragment page) {
    // Only stores the reference, setting no flag and requesting no rebind, since executeBindings
    // reads neither input.
    this.mPage = page;
  }

  @Override
  public void setViewModel(@Nullable ShouldViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false until
    // invalidateAll runs again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
