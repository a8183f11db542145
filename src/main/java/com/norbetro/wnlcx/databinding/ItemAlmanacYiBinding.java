/*
 * Abstract binding for layout item_almanac_yi with one bindable String, title, that the subclass
 * writes to the view. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component on to the overloads that take one.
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
 * Written by hand in the shape the data binding compiler generates for layout item_almanac_yi.
 */
public abstract class ItemAlmanacYiBinding extends ViewDataBinding {

  /**
   * Holds the last value passed to setTitle, or null before the first call.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  public ItemAlmanacYiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAlmanacYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlmanacYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same integer literal as the other inflate overload and bind; all three must change
    // together.
    return ViewDataBinding.<ItemAlmanacYiBinding>inflateInternal(inflater, 2131559119, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlmanacYiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlmanacYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlmanacYiBinding>inflateInternal(inflater, 2131559119, null, false, component);
  }

  public static ItemAlmanacYiBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlmanacYiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (ItemAlmanacYiBinding)bind(component, view, 2131559119);
  }
}
