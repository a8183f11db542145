/*
 * Turns the view model's selected-day LiveData into seven lines of text, and wires one row's
 * clicks to the page. Setters and LiveData changes only set dirty bits and request a rebind.
 * Later, executeBindings snapshots the bits, rebuilds just the groups they touch, and clears them.
 * The selected day is observed through local field slot 0, so onFieldChange marks it dirty
 * whenever the LiveData emits. The parent exposes the id'd ad and list views; the nine views bound
 * here are kept as private fields at slots 0 to 8.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.data.bean.ByDay;
import com.norbetro.wnlcx.data.bean.Jian;
import com.norbetro.wnlcx.data.bean.KongWang;
import com.norbetro.wnlcx.data.bean.XingQi;
import com.norbetro.wnlcx.data.bean.XingXiu_Jx;
import com.norbetro.wnlcx.data.bean.YinLi;
import com.norbetro.wnlcx.module.almanac.AlmanacFragment;
import com.norbetro.wnlcx.module.almanac.AlmanacViewModel;

/**
 * Written by hand in the shape the data binding compiler generates for fragment_almanac: the
 * almanac of viewModel.selectedDay (date, lunar date, ganzhi, chong/sha, jian, kongwang, mansion);
 * the 择吉日 row calls page::onClickShould. Dirty bits: 0x1 selectedDay, 0x2 page, 0x4 viewModel,
 * 0x8 full.
 */
public class FragmentAlmanacBindingImpl extends FragmentAlmanacBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lists only the four id'd views. Slots 0 to 8 go to the root and the bound text views, so these
   * start at 9.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.yiRv, 9);
    sViewsWithIds.put(R.id.jiRv, 10);
    sViewsWithIds.put(R.id.almanacNativeAdView1, 11);
    sViewsWithIds.put(R.id.almanacNativeAdView2, 12);
  }

  @NonNull private final NestedScrollView mboundView0;
  @NonNull private final TextView mboundView1;
  @NonNull private final TextView mboundView2;
  @NonNull private final TextView mboundView3;
  @NonNull private final TextView mboundView4;
  @NonNull private final TextView mboundView5;
  @NonNull private final TextView mboundView6;
  @NonNull private final TextView mboundView7;
  @NonNull private final TextView mboundView8;
  /**
   * Reused across passes. Its target is swapped by setValue, so no new listener is allocated each
   * time the page changes.
   */
  private OnClickListenerImpl mPageOnClickShouldAndroidViewViewOnClickListener;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAlmanacBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root and eight bound text views at 0 to 8, and the four id'd views at 9 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentAlmanacBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves slot 0, which executeBindings uses to track the selectedDay
    // LiveData.
    super(bindingComponent, root, 1, (ATNativeAdView) bindings[11], (ATNativeAdView) bindings[12],
        (RecyclerView) bindings[10], (RecyclerView) bindings[9]);
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clearing each bound view's tag removes the marker used to locate it. After that, setRootTag
    // tags only the root, with this binding.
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
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone satisfies both masks in executeBindings (0xa and 0xd), so a full pass rebinds
      // the texts and the click listener.
      mDirtyFlags = 0x8L;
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
    if (BR.page == variableId) {
      setPage((AlmanacFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AlmanacViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setPage(@Nullable AlmanacFragment page) {
    this.mPage = page;
    synchronized (this) {
      // Setting 0x2 only refreshes the click listener on the next pass, and requestRebind
      // schedules that pass. Several setters called in a row share one pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AlmanacViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Setting 0x4 makes the next pass re-read getSelectedDay. That moves the LiveData
      // observation to the new view model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the selectedDay LiveData registered in executeBindings. Returning true tells the
    // base class the change matters, and a rebind follows.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The snapshot and reset happen under one lock. A bit set by a setter is either handled in
    // this pass or left for the next.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlmanacFragment page = mPage;
    AlmanacViewModel viewModel = mViewModel;
    OnClickListenerImpl pageOnClickShould = null;
    String dateText = null;
    String lunarText = null;
    String ganzhi = null;
    String chongShaText = null;
    String jianText = null;
    String kongwangText = null;
    String xingxiuText = null;
    // 0xa covers page (0x2) and full (0x8). Example: if only setPage ran, dirtyFlags is 0x2. Then
    // 0x2 & 0xa is nonzero, so the listener is refreshed, while 0x2 & 0xd is zero, so the texts
    // stay as they are.
    if ((dirtyFlags & 0xaL) != 0 && page != null) {
      if (mPageOnClickShouldAndroidViewViewOnClickListener == null) {
        mPageOnClickShouldAndroidViewViewOnClickListener = new OnClickListenerImpl();
      }
      // setValue returns null for a null page. Here page is non-null, so the cached listener
      // itself comes back.
      pageOnClickShould = mPageOnClickShouldAndroidViewViewOnClickListener.setValue(page);
    }
    // 0xd covers selectedDay (0x1), viewModel (0x4) and full (0x8).
    if ((dirtyFlags & 0xdL) != 0) {
      MutableLiveData<ByDay> viewModelSelectedDay = viewModel != null ? viewModel.getSelectedDay() : null;
      // Registering on every such pass stops observing a previous LiveData and starts on the
      // current one. Passing null just drops the observation.
      updateLiveDataRegistration(0, viewModelSelectedDay);
      ByDay day = viewModelSelectedDay != null ? viewModelSelectedDay.getValue() : null;
      if (day != null) {
        XingQi xingqi = day.getXingqi();
        YinLi yinli = day.getYinli();
        Jian jian = day.getJian();
        KongWang kongwang = day.getKongwang();
        XingXiu_Jx xingxiu = day.getXingxiu_jx();
        // Parts are joined by plain concatenation. A null XingQi contributes the word null after
        // 星期 instead of being skipped.
        dateText = day.getRiqi() + " 星期" + (xingqi != null ? xingqi.getC() : null);
        // Yields the lunar month, then 月, then the lunar day, or null when YinLi is absent.
        lunarText = yinli != null ? yinli.getCyue() + "月" + yinli.getCri() : null;
        ganzhi = day.getGanzhi();
        chongShaText = day.getChong() + " 煞" + day.getSuisha();
        jianText = "建除十二神：" + (jian != null ? jian.getC() : null);
        kongwangText = kongwang != null
            ? "空亡：年" + kongwang.getNian() + " 月" + kongwang.getYue() + " 日" + kongwang.getRi() : null;
        xingxiuText = xingxiu != null
            ? "星宿：" + xingxiu.getXingxiu() + " " + xingxiu.getJx() : null;
      }
      // These calls run whether or not a day was found, so a null day clears all seven texts.
      TextViewBindingAdapter.setText(this.mboundView1, dateText);
      TextViewBindingAdapter.setText(this.mboundView2, lunarText);
      TextViewBindingAdapter.setText(this.mboundView3, ganzhi);
      TextViewBindingAdapter.setText(this.mboundView4, chongShaText);
      TextViewBindingAdapter.setText(this.mboundView5, jianText);
      TextViewBindingAdapter.setText(this.mboundView6, kongwangText);
      TextViewBindingAdapter.setText(this.mboundView7, xingxiuText);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Passing a null listener removes any previous one, so a null page stops the row from
      // calling an old page.
      this.mboundView8.setOnClickListener(pageOnClickShould);
    }
  }

  /**
   * Forwards clicks to the current page's onClickShould. Holding the page in a mutable field lets
   * one instance serve successive pages.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private AlmanacFragment value;

    public OnClickListenerImpl setValue(AlmanacFragment value) {
      this.value = value;
      // Returning null for a null page lets the caller pass the result straight to
      // setOnClickListener to clear it.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      // value is non-null whenever this instance is installed, because setValue hands back null
      // instead of this for a null page.
      this.value.onClickShould(arg0);
    }
  }
}
