/*
 * Fills the shichen page from viewModel.day. There are twelve TextViews, one per period, each
 * showing its HOURS label, the shi entry, a 吉 or 凶 mark, and the chong and sha entries. The lunar
 * month and day form the TextVertical title, and the day's ganzhi goes into a plain TextView. Only
 * setViewModel sets a flag and schedules a pass. executeBindings rebuilds every text from the
 * current day, and hourText with at turns missing or short lists into blank pieces rather than
 * errors.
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
import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.data.bean.ByDay;
import com.norbetro.wnlcx.data.bean.ShiChen;
import com.norbetro.wnlcx.data.bean.YinLi;
import com.norbetro.wnlcx.module.calendar.hour.HourFragment;
import com.norbetro.wnlcx.module.calendar.hour.HourViewModel;
import com.norbetro.wnlcx.utils.TextVertical;

import java.util.List;

/**
 * Written by hand in the shape the data binding compiler generates for fragment_hour: the twelve
 * shichen of viewModel.day (ganzhi, 吉/凶 from jx, chong and sha), the lunar date as the vertical title.
 */
public class FragmentHourBindingImpl extends FragmentHourBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The seven layouts with ids but no expressions are put in slots 15 to 21 by this table, while
   * tagged views fill slots 1 to 14.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hourLl1, 15);
    sViewsWithIds.put(R.id.hourLl2, 16);
    sViewsWithIds.put(R.id.hourLl3, 17);
    sViewsWithIds.put(R.id.hourLl4, 18);
    sViewsWithIds.put(R.id.hourLl5, 19);
    sViewsWithIds.put(R.id.hourLl6, 20);
    sViewsWithIds.put(R.id.hourLl7, 21);
  }
  /**
   * There are twelve labels, and index i here pairs with index i of hourViews and of every ShiChen
   * list.
   */
  private static final String[] HOURS = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

  @NonNull private final LinearLayout mboundView0;
  @NonNull private final TextView mboundView14;
  /**
   * Position i must match HOURS[i], because executeBindings indexes both arrays with the same i.
   */
  @NonNull private final TextView[] hourViews;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 22 slots: 0 is the root, 1 to 14 are the tagged views, and 15 to 21 are the
    // id-mapped layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentHourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, which is why the slot numbers here
    // are not sequential.
    super(bindingComponent, root, 0,
        (TextView) bindings[5], (TextView) bindings[12],
        (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17],
        (LinearLayout) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[20],
        (LinearLayout) bindings[21],
        (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[1],
        (TextVertical) bindings[13],
        (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[11],
        (TextView) bindings[3], (TextView) bindings[10]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    // The array is built after super() so the inherited view fields are already assigned.
    this.hourViews = new TextView[] {subHour, uglyHour, yinHour, maoHour, chenHour, siHour, wuHour,
        weiHour, shenHour, youHour, xuHour, haiHour};
    for (TextView hourView : hourViews) {
      hourView.setTag(null);
    }
    this.tvShowName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is the full-rebind bit; executeBindings tests it together with the viewModel bit
      // through mask 0x6.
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
    // A value of the wrong type for either id fails at its cast; other ids return false.
    if (BR.page == variableId) {
      setPage((HourFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((HourViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPage(@Nullable HourFragment page) {
    // Stores the page only, setting no flag and requesting no pass, since executeBindings never
    // reads it.
    this.mPage = page;
  }

  @Override
  public void setViewModel(@Nullable HourViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 marks a view model change.
      mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    HourViewModel viewModel = mViewModel;
    ByDay viewModelDay = null;
    // Mask 0x6 covers the viewModel and full-rebind bits. With a null model or day, shichen and
    // yinli are null and each period falls back to its bare label.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        viewModelDay = viewModel.getDay();
      }
      ShiChen shichen = viewModelDay != null ? viewModelDay.getShichen() : null;
      YinLi yinli = viewModelDay != null ? viewModelDay.getYinli() : null;
      // Example: with shichen present and jx.get(3) equal to "1", view 3 shows HOURS[3], "时 ",
      // shi[3] and " 吉", then a line break, chong[3], " 煞" and sha[3].
      for (int i = 0; i < hourViews.length; i++) {
        TextViewBindingAdapter.setText(hourViews[i], hourText(shichen, i));
      }
      // Cyue and cri are joined around 月; with no lunar data the title is cleared.
      TextViewBindingAdapter.setText(this.tvShowName,
          yinli != null ? yinli.getCyue() + "月" + yinli.getCri() : null);
      TextViewBindingAdapter.setText(this.mboundView14,
          viewModelDay != null ? viewModelDay.getGanzhi() : null);
    }
  }

  /**
   * Without shichen, only the label and 时 are shown, so the page still lists all twelve periods.
   */
  private static String hourText(@Nullable ShiChen shichen, int i) {
    if (shichen == null) {
      return HOURS[i] + "时";
    }
    // Any jx value other than "1", including a missing entry, shows 凶.
    return HOURS[i] + "时 " + at(shichen.getShi(), i) + " " + ("1".equals(at(shichen.getJx(), i)) ? "吉" : "凶")
        + "\n" + at(shichen.getChong(), i) + " 煞" + at(shichen.getSha(), i);
  }

  private static String at(@Nullable List<String> list, int i) {
    // A null list or an index past its end gives an empty piece, so shorter lists blank out the
    // later periods instead of throwing.
    return list != null && i < list.size() ? list.get(i) : "";
  }
}
