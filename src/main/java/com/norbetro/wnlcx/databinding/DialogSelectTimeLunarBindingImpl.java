/*
 * Binds dialog_select_time_lunar without any variable. The constructor maps the views into a
 * four-slot array: the root LinearLayout at 0, and btnCancel, btnConfirm and luanWheelLayout at 1
 * to 3 through the ids in sViewsWithIds. It passes the three views to the base class. setVariable
 * refuses every id, and executeBindings only clears the flag that invalidateAll set, so a binding
 * pass writes nothing to the views.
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

import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.utils.LuanDateWheelLayout;

/** Written by hand in the shape the data binding compiler generates for dialog_select_time_lunar (views only). */
public class DialogSelectTimeLunarBindingImpl extends DialogSelectTimeLunarBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    // The static block fills the id-to-index map once, when the class loads. The indexes 1 to 3
    // match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnCancel, 1);
    sViewsWithIds.put(R.id.btnConfirm, 2);
    sViewsWithIds.put(R.id.luanWheelLayout, 3);
  }

  @NonNull private final LinearLayout mboundView0;
  /**
   * Starting with all bits set makes hasPendingBindings report true before the first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSelectTimeLunarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 4 matches the largest mapped index plus one, so bindings[3] exists for the wheel
    // layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogSelectTimeLunarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array order must match the base constructor's parameters, and a mismatch throws
    // ClassCastException. For example, index 3 is cast to LuanDateWheelLayout.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LuanDateWheelLayout) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Invalidating at the end of construction sets flag 0x1 and schedules one pass, which just
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // This returns false for every id, because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag makes hasPendingBindings false. No view is touched.
      mDirtyFlags = 0;
    }
  }
}
