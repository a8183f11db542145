/*
 * Abstract binding for layout item_auspicious_day that holds one bindable ListBean named item for
 * the subclass to apply to the views. It declares no view fields. Inflate and bind go through
 * ViewDataBinding with this layout resource, and the overloads without a component pass
 * DataBindingUtil's default component.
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
 * Written by hand in the shape the data binding compiler generates for layout item_auspicious_day.
 */
public abstract class ItemAuspiciousDayBinding extends ViewDataBinding {

  /**
   * Holds the last value passed to setItem, or null before the first call.
   */
  @Bindable
  protected com.norbetro.wnlcx.data.bean.ListBean mItem;

  /**
   * Takes no view arguments; _localFieldCount is the number of observable fields the subclass
   * watches.
   */
  public ItemAuspiciousDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.norbetro.wnlcx.data.bean.ListBean item);

  @Nullable
  public com.norbetro.wnlcx.data.bean.ListBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null to receive the view.
    return ViewDataBinding.<ItemAuspiciousDayBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.item_auspicious_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuspiciousDayBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.item_auspicious_day, null, false, component);
  }

  public static ItemAuspiciousDayBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuspiciousDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_auspicious_day.
    return (ItemAuspiciousDayBinding)bind(component, view, com.norbetro.wnlcx.R.layout.item_auspicious_day);
  }
}
