/*
 * Draws one day cell from a DateData. setViewModel stores it and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings writes the two day strings and
 * derives the cell's background, text colors and opacity from the selected flag and the month
 * offset. All of these are recomputed together on every pass, so a cell given a different DateData
 * keeps nothing from the previous one.
 */
package com.norbetro.wnlcx.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.data.bean.DateData;

/**
 * Written by hand in the shape the data binding compiler generates: one day cell of the year page
 * (day of month, lunar day; lucky days highlighted, days of the neighbouring months faded).
 */
public class ItemDayBindingImpl extends ItemDayBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = null;

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the LinearLayout cell and its two text views. No ids or includes are needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A full rebind uses 0x2, which the 0x3 mask in executeBindings treats the same as a new
      // view model.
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
    // Accepts only BR.viewModel, and a value that is not a DateData throws at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((DateData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable DateData viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Zeroing under the same lock keeps a concurrent setViewModel from being lost; its bit
      // triggers another pass.
      mDirtyFlags = 0;
    }
    DateData viewModel = mViewModel;
    String viewModelDayEx = null;
    String viewModelDay2Ex = null;
    // These defaults apply when viewModel is null: not selected and offset zero, so an empty cell
    // gets a transparent background and full opacity.
    boolean viewModelSelected = false;
    boolean viewModelOtherMonth = false;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelDayEx = viewModel.getDayEx();
        viewModelDay2Ex = viewModel.getDay2Ex();
        viewModelSelected = viewModel.getSelected();
        // Any nonzero offset counts as another month. An offset of 1 or -1 gives alpha 0.3, and an
        // offset of 0 gives 1.0.
        viewModelOtherMonth = viewModel.getMOffset() != 0;
      }
      TextViewBindingAdapter.setText(this.mboundView1, viewModelDayEx);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelDay2Ex);
      // A selected cell gets the fixed parsed color with white text on both lines. An unselected
      // cell gets a transparent background, black day text and a dark gray second line. Each
      // branch sets all three values, so no earlier state carries over.
      this.mboundView0.setBackgroundColor(viewModelSelected ? Color.parseColor("#FFC8102E") : Color.TRANSPARENT);
      this.mboundView1.setTextColor(viewModelSelected ? Color.WHITE : Color.BLACK);
      this.mboundView2.setTextColor(viewModelSelected ? Color.WHITE : Color.DKGRAY);
      // Alpha is set on the root, so it fades the whole cell, including its background and both
      // texts.
      this.mboundView0.setAlpha(viewModelOtherMonth ? 0.3f : 1.0f);
    }
  }
}
