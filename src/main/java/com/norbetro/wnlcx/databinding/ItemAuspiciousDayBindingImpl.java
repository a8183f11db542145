/*
 * Binds a ListBean to six text views of one row. setItem stores the bean and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both ask the framework to rebind. executeBindings then takes and
 * clears the flags under the lock. It builds the six strings from the bean's getters with their
 * fixed prefixes or suffix and writes them to the views in one pass. The dirty flags are the state
 * shared between the setters and the binding pass, so after construction they are read and written
 * only under the object's lock.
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

import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.data.bean.ListBean;

/**
 * Written by hand in the shape the data binding compiler generates: one good hour of the day
 * (shichen, time range, chong, sha, xishen and caishen directions).
 */
public class ItemAuspiciousDayBindingImpl extends ItemAuspiciousDayBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable private static final SparseIntArray sViewsWithIds = null;

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  @NonNull private final TextView mboundView5;
  @NonNull private final TextView mboundView6;
  /**
   * Starts with all bits set, but the constructor's call to invalidateAll replaces this with 0x2
   * before any binding runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAuspiciousDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an array of 7 views, slots 0 to 6. There are no included layouts and no
    // views found only by id, so both tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemAuspiciousDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each view from the array is kept in a field and its tag is cleared, so the tag the layout
    // used to locate it no longer sits on the view.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    // setRootTag links the root back to this binding, and invalidateAll then schedules the first
    // full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because a full rebind covers whatever the item bit would have
      // done; executeBindings tests both bits with the same mask.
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
    // Only BR.item is accepted, and any other id returns false so the caller knows this layout has
    // no such variable. A value of another type fails at the cast.
    if (BR.item == variableId) {
      setItem((ListBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable ListBean item) {
    // The field is written before the flag is set, so the binding pass that the flag triggers
    // reads the new bean.
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so no observable is registered and there is
    // never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing happen in one locked step, so a setItem that arrives during the pass
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListBean item = mItem;
    String itemShi = null;
    String itemTime = null;
    String itemChong = null;
    String itemSha = null;
    String itemXishen = null;
    String itemCaishen = null;
    // 0x3 covers both the item bit and the full-rebind bit. When neither bit is set, the views are
    // left as they are.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item, all six strings stay null and null is passed to every view. Otherwise,
      // getShi() returning 子 gives 子时, and getChong() returning 马 gives 冲马.
      if (item != null) {
        itemShi = item.getShi() + "时";
        itemTime = item.getTime();
        itemChong = "冲" + item.getChong();
        itemSha = "煞" + item.getSha();
        itemXishen = "喜神" + item.getXishen();
        itemCaishen = "财神" + item.getCaishen();
      }
      TextViewBindingAdapter.setText(this.mboundView1, itemShi);
      TextViewBindingAdapter.setText(this.mboundView2, itemTime);
      TextViewBindingAdapter.setText(this.mboundView3, itemChong);
      TextViewBindingAdapter.setText(this.mboundView4, itemSha);
      TextViewBindingAdapter.setText(this.mboundView5, itemXishen);
      TextViewBindingAdapter.setText(this.mboundView6, itemCaishen);
    }
  }
}
