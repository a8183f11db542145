/*
 * Exposes the almanac layout's two native ad views and two RecyclerViews as fields, and holds the
 * page and viewModel variables that the layout's expressions read. The getters return whatever was
 * last stored. Writes go through abstract setters so the concrete subclass can mark dirty bits and
 * schedule a rebind. The static inflate and bind overloads build or wrap a binding for
 * R.layout.fragment_almanac; the shorter forms fill in the default binding component.
 */
package com.norbetro.wnlcx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Written by hand in the shape the data binding compiler generates for layout fragment_almanac.
 */
public abstract class FragmentAlmanacBinding extends ViewDataBinding {

  @NonNull
  public final com.anythink.nativead.api.ATNativeAdView almanacNativeAdView1;

  @NonNull
  public final com.anythink.nativead.api.ATNativeAdView almanacNativeAdView2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView jiRv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView yiRv;

  /**
   * Kept protected so the subclass can store it in setPage and read it while rebinding. A null
   * value leaves the row's click listener unset.
   */
  @Bindable
  protected com.norbetro.wnlcx.module.almanac.AlmanacFragment mPage;

  /**
   * Source of the selected day whose fields fill the text views. When it is null, those texts are
   * cleared on the next pass.
   */
  @Bindable
  protected com.norbetro.wnlcx.module.almanac.AlmanacViewModel mViewModel;

  /**
   * Parameters take the ad views first, then jiRv and yiRv. The subclass must pass its array
   * entries in exactly this order.
   */
  public FragmentAlmanacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.anythink.nativead.api.ATNativeAdView almanacNativeAdView1,
      com.anythink.nativead.api.ATNativeAdView almanacNativeAdView2,
      androidx.recyclerview.widget.RecyclerView jiRv,
      androidx.recyclerview.widget.RecyclerView yiRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.almanacNativeAdView1 = almanacNativeAdView1;
    this.almanacNativeAdView2 = almanacNativeAdView2;
    this.jiRv = jiRv;
    this.yiRv = yiRv;
  }

  /**
   * Implementations must store the value and request a rebind. Assigning mPage directly would not
   * update any view.
   */
  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.almanac.AlmanacFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.almanac.AlmanacFragment getPage() {
    return mPage;
  }

  /**
   * Same contract as setPage. The subclass also uses this call to re-point its LiveData
   * observation.
   */
  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.almanac.AlmanacViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.almanac.AlmanacViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<FragmentAlmanacBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_almanac, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAlmanacBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_almanac, null, false, component);
  }

  public static FragmentAlmanacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlmanacBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout id. The cast assumes it is of this
    // type.
    return (FragmentAlmanacBinding)bind(component, view, com.norbetro.wnlcx.R.layout.fragment_almanac);
  }
}
