/*
 * Shows one ItemDay as a single text, because the root view itself is the TextView. setItem sets
 * dirty bit 0x1 and invalidateAll sets 0x2. When either bit is set, executeBindings writes
 * item.getR() to that view.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.data.bean.ItemDay;

/** Written by hand in the shape the data binding compiler generates: one activity of the 宜 chooser (item.r). */
public class ItemShouldBindingImpl extends ItemShouldBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = null;

  @NonNull private final TextView mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemShouldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot only, because the whole layout is a single TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemShouldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root, so a cast to TextView requires the layout's root element to be a
    // TextView.
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit, and the 0x3 mask below treats it the same as a new item.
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
    // Accepts only BR.item, and a value that is not an ItemDay throws at the cast.
    if (BR.item == variableId) {
      setItem((ItemDay) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable ItemDay item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared in one locked step, so a setItem during the pass triggers
      // another pass.
      mDirtyFlags = 0;
    }
    ItemDay item = mItem;
    // Stays null when item is null, so the view receives null rather than keeping an old value.
    String itemR = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemR = item.getR();
      }
      TextViewBindingAdapter.setText(this.mboundView0, itemR);
    }
  }
}
