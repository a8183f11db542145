/*
 * Declares the binding type for one day cell, holding a bindable DateData whose setter a subclass
 * implements. Its inflate and bind helpers route through DataBindingUtil's default component to
 * the deprecated forms. Those forms hand one fixed numeric value to ViewDataBinding. The same
 * number appears in all three calls, and the calls must keep it equal so that inflating and
 * binding resolve the same binding type.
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
 * Written by hand in the shape the data binding compiler generates for layout item_day.
 */
public abstract class ItemDayBinding extends ViewDataBinding {

  /**
   * Returned by getViewModel. The subclass setter assigns it and triggers the rebind.
   */
  @Bindable
  protected com.norbetro.wnlcx.data.bean.DateData mViewModel;

  public ItemDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must also mark the binding dirty, or the cell keeps showing the previous date.
   */
  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.data.bean.DateData viewModel);

  @Nullable
  public com.norbetro.wnlcx.data.bean.DateData getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the cell is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDayBinding>inflateInternal(inflater, 2131559122, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the cell view is returned unattached and without layout parameters derived
    // from a parent.
    return ViewDataBinding.<ItemDayBinding>inflateInternal(inflater, 2131559122, null, false, component);
  }

  public static ItemDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same number as both inflate calls; the cast assumes the view was built from that
    // layout.
    return (ItemDayBinding)bind(component, view, 2131559122);
  }
}
