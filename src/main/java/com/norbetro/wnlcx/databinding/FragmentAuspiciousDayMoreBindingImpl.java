/*
 * Builds a title from the view model's selected item and labels the twelve included month bindings
 * 1月 to 12月. It also drives those children through its own lifecycle: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all loop over the months array. As a
 * result, pending work in any child is visible to the parent, and a parent pass also runs each
 * child's bindings. Dirty bits: 0x2 viewModel, 0x4 full; page is stored but marks nothing.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.data.bean.ItemDay;
import com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreFragment;
import com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreViewModel;

/**
 * Written by hand in the shape the data binding compiler generates for fragment_auspicious_day_more:
 * the title "<activity>吉日" and twelve included month blocks item1..item12, each given its monthStr.
 */
public class FragmentAuspiciousDayMoreBindingImpl extends FragmentAuspiciousDayMoreBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds = null;
  static {
    // 15 slots: the root at 0, the LinearLayout at 1, the title TextView at 2, and the twelve
    // includes at 3 to 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    String[] layouts = new String[12];
    int[] indexes = new int[12];
    int[] layoutIds = new int[12];
    for (int i = 0; i < 12; i++) {
      layouts[i] = "item_auspicious_day_more";
      // Includes take consecutive slots in order, so include i (counting from 0) lands at 3 + i.
      // For example, the first include is at slot 3 and the twelfth at slot 14.
      indexes[i] = 3 + i;
      layoutIds[i] = R.layout.item_auspicious_day_more;
    }
    // The includes are children of the view at slot 1, the LinearLayout.
    sIncludes.setIncludes(1, layouts, indexes, layoutIds);
  }

  @NonNull private final NestedScrollView mboundView0;
  @NonNull private final LinearLayout mboundView1;
  @NonNull private final TextView mboundView2;
  /**
   * Children in month order, so index 0 is the first month. executeBindings relies on this order
   * to label them.
   */
  @NonNull private final ItemAuspiciousDayMoreBinding[] months;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAuspiciousDayMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentAuspiciousDayMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 to 14 hold item1 to item12, so bindings[12] is item10 and bindings[11] is item9.
    // They are passed in the parent's declaration order.
    super(bindingComponent, root, 0,
        (ItemAuspiciousDayMoreBinding) bindings[3], (ItemAuspiciousDayMoreBinding) bindings[12],
        (ItemAuspiciousDayMoreBinding) bindings[13], (ItemAuspiciousDayMoreBinding) bindings[14],
        (ItemAuspiciousDayMoreBinding) bindings[4], (ItemAuspiciousDayMoreBinding) bindings[5],
        (ItemAuspiciousDayMoreBinding) bindings[6], (ItemAuspiciousDayMoreBinding) bindings[7],
        (ItemAuspiciousDayMoreBinding) bindings[8], (ItemAuspiciousDayMoreBinding) bindings[9],
        (ItemAuspiciousDayMoreBinding) bindings[10], (ItemAuspiciousDayMoreBinding) bindings[11]);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Puts the fields back into numeric order. This array must exist before invalidateAll below,
    // which loops over it.
    this.months = new ItemAuspiciousDayMoreBinding[] {item1, item2, item3, item4, item5, item6,
        item7, item8, item9, item10, item11, item12};
    for (ItemAuspiciousDayMoreBinding month : months) {
      // Registering each child as contained routes its rebind requests through this binding.
      setContainedBinding(month);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x4 selects both the title and the month labels. Invalidating every child as well
      // makes a full pass rebind all twelve.
      mDirtyFlags = 0x4L;
    }
    for (ItemAuspiciousDayMoreBinding month : months) {
      month.invalidateAll();
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child counts, since the parent's pass runs the children's bindings.
    for (ItemAuspiciousDayMoreBinding month : months) {
      if (month.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.page == variableId) {
      setPage((AuspiciousDayMoreFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AuspiciousDayMoreViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPage(@Nullable AuspiciousDayMoreFragment page) {
    // Only stored. No dirty bit is set and executeBindings never reads it, so changing the page
    // triggers no rebind.
    this.mPage = page;
  }

  @Override
  public void setViewModel(@Nullable AuspiciousDayMoreViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Setting 0x2 rebuilds only the title, not the month labels.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    for (ItemAuspiciousDayMoreBinding month : months) {
      month.setLifecycleOwner(lifecycleOwner);
    }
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
      // Snapshot and reset happen under one lock, so a bit set during the pass is kept for the
      // next one.
      mDirtyFlags = 0;
    }
    AuspiciousDayMoreViewModel viewModel = mViewModel;
    String title = null;
    // 0x6 covers viewModel (0x2) and full (0x4). The title joins the item's getR() with 吉日; with
    // no view model or no item, the left part is the word null.
    if ((dirtyFlags & 0x6L) != 0) {
      ItemDay item = viewModel != null ? viewModel.getSelectedItem() : null;
      title = (item != null ? item.getR() : null) + "吉日";
      TextViewBindingAdapter.setText(this.mboundView2, title);
    }
    // Only a full invalidation relabels the months. For example, i = 4 gives months[4] the text
    // 5月.
    if ((dirtyFlags & 0x4L) != 0) {
      for (int i = 0; i < 12; i++) {
        months[i].setMonthStr((i + 1) + "月");
      }
    }
    // Runs on every pass, so each child applies whatever it has pending even when the parent had
    // nothing dirty.
    for (ItemAuspiciousDayMoreBinding month : months) {
      executeBindingsOn(month);
    }
  }
}
