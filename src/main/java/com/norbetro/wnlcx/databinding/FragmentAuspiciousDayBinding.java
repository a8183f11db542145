/*
 * Gives typed access to four views of the auspicious-day layout: a RecyclerView, a TextView, a
 * LinearLayout and a RelativeLayout. It also carries the page and viewModel variables used by the
 * layout's expressions. Getters return the stored field. The setters are abstract so the concrete
 * binding can mark dirty state and schedule a rebind, which a plain field write would not do. The
 * inflate overloads create the views from R.layout.fragment_auspicious_day, defaulting the binding
 * component when none is given; bind wraps a view that is already inflated.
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
 * Written by hand in the shape the data binding compiler generates for layout fragment_auspicious_day.
 */
public abstract class FragmentAuspiciousDayBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dayRv;

  @NonNull
  public final android.widget.TextView surface1;

  @NonNull
  public final android.widget.LinearLayout iconTop;

  @NonNull
  public final android.widget.RelativeLayout bottom;

  /**
   * Protected so the concrete binding can write it in its setter and read it while rebinding.
   */
  @Bindable
  protected com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayFragment mPage;

  @Bindable
  protected com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayViewModel mViewModel;

  /**
   * Views arrive in this fixed order: dayRv, surface1, iconTop, bottom. A subclass must pass its
   * located views in exactly this order.
   */
  public FragmentAuspiciousDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView dayRv,
      android.widget.TextView surface1,
      android.widget.LinearLayout iconTop,
      android.widget.RelativeLayout bottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayRv = dayRv;
    this.surface1 = surface1;
    this.iconTop = iconTop;
    this.bottom = bottom;
  }

  /**
   * Implementations must store the value and request a rebind, or views depending on the page will
   * not update.
   */
  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<FragmentAuspiciousDayBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_auspicious_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuspiciousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentAuspiciousDayBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_auspicious_day, null, false, component);
  }

  public static FragmentAuspiciousDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuspiciousDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout id. The cast assumes it is of this
    // type.
    return (FragmentAuspiciousDayBinding)bind(component, view, com.norbetro.wnlcx.R.layout.fragment_auspicious_day);
  }
}
