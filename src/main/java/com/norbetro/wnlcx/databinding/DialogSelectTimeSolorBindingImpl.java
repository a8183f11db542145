/*
 * Concrete binding for the dialog layout. At construction it collects the root and the layout's
 * ten id'd views into an eleven-slot array, and hands the views to the parent's fields. There are
 * no variables or observed fields, so a binding pass only clears a single dirty bit.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.utils.LuanDateWheelLayout;

/** Written by hand in the shape the data binding compiler generates for dialog_select_time_solor (views only). */
public class DialogSelectTimeSolorBindingImpl extends DialogSelectTimeSolorBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root LinearLayout,
   * so ids start at 1.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnCancel, 1);
    sViewsWithIds.put(R.id.ll1, 2);
    sViewsWithIds.put(R.id.tv1, 3);
    sViewsWithIds.put(R.id.ll2, 4);
    sViewsWithIds.put(R.id.tv2, 5);
    sViewsWithIds.put(R.id.btnConfirm, 6);
    sViewsWithIds.put(R.id.timeSolor, 7);
    sViewsWithIds.put(R.id.solorWheelLayout, 8);
    sViewsWithIds.put(R.id.timeLunar, 9);
    sViewsWithIds.put(R.id.luanWheelLayout, 10);
  }

  @NonNull private final LinearLayout mboundView0;
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1, the only
   * bit this binding uses.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSelectTimeSolorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: one for the root at index 0, plus the highest id index, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogSelectTimeSolorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[6],
        (LinearLayout) bindings[2], (LinearLayout) bindings[4], (LuanDateWheelLayout) bindings[10],
        (DateWheelLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[7],
        (TextView) bindings[3], (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marker tag that was used to find the root. setRootTag then tags the root with
    // this binding so bind can find it later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true until
    // that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Read and written under the same lock as hasPendingBindings and executeBindings, so a
      // concurrent check never sees a half-updated state.
      mDirtyFlags = 0x1L;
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
    // No variables exist, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to push to the views; the pass only consumes the pending bit.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
