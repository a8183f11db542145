/*
 * Fills the month title of a month block. setMonthStr stores the string and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings writes the string to the title view when either bit
 * is set. The RecyclerView is handed to the base class and is not bound here.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.R;

/** Written by hand in the shape the data binding compiler generates: one month block (title, 7-column day grid). */
public class ItemAuspiciousDayMoreBindingImpl extends ItemAuspiciousDayMoreBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    // Only the RecyclerView is found by its id. It is assigned array slot 2, which the constructor
    // reads and passes to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemMoreMonth, 2);
  }

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView1;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAuspiciousDayMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the LinearLayout, 1 is the title TextView, and 2 is the RecyclerView
    // mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAuspiciousDayMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RecyclerView is not kept in a local field; the base class field itemMoreMonth holds it.
    super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full rebind. Because executeBindings masks with 0x3, it redraws the title just
      // as a setMonthStr would.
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
    // Only BR.monthStr is accepted, and a value that is not a String throws at the cast.
    if (BR.monthStr == variableId) {
      setMonthStr((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setMonthStr(@Nullable String monthStr) {
    this.mMonthStr = monthStr;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.monthStr);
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
      // Reading and zeroing together means a later setMonthStr sets its bit again and schedules
      // another pass.
      mDirtyFlags = 0;
    }
    String monthStr = mMonthStr;
    // The title is passed through as stored, including null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, monthStr);
    }
  }
}
