/*
 * Declares the binding type for one month block. It holds the RecyclerView mapped to id
 * itemMoreMonth and the bindable month title string, whose setter a subclass must supply. The
 * static inflate and bind methods are the ways to get an instance. Each form without a component
 * argument passes DataBindingUtil's default component to a deprecated form, which inflates or
 * binds layout item_auspicious_day_more through ViewDataBinding.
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
 * Written by hand in the shape the data binding compiler generates for layout item_auspicious_day_more.
 */
public abstract class ItemAuspiciousDayMoreBinding extends ViewDataBinding {

  /**
   * Set once by the constructor from the view the subclass located. Because it is final, it refers
   * to that same view for the binding's lifetime.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemMoreMonth;

  /**
   * Returned by getMonthStr. The subclass setter writes it, and that setter is what schedules the
   * view update.
   */
  @Bindable
  protected java.lang.String mMonthStr;

  public ItemAuspiciousDayMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView itemMoreMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMoreMonth = itemMoreMonth;
  }

  /**
   * Implementations must store the value and request a rebind, because assigning mMonthStr alone
   * would not refresh the title.
   */
  public abstract void setMonthStr(@Nullable java.lang.String monthStr);

  @Nullable
  public java.lang.String getMonthStr() {
    return mMonthStr;
  }

  @NonNull
  public static ItemAuspiciousDayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuspiciousDayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuspiciousDayMoreBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.item_auspicious_day_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuspiciousDayMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuspiciousDayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ItemAuspiciousDayMoreBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.item_auspicious_day_more, null, false, component);
  }

  public static ItemAuspiciousDayMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuspiciousDayMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, and the cast assumes that layout maps to this
    // binding type.
    return (ItemAuspiciousDayMoreBinding)bind(component, view, com.norbetro.wnlcx.R.layout.item_auspicious_day_more);
  }
}
