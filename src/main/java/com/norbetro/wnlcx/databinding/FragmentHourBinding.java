/*
 * Exposes typed references to the views of one layout: twelve text views, seven linear layouts and
 * one vertical text view. It also keeps two bindable slots, one for a page object and one for a
 * view model. Static factories create an instance by inflating that layout or by attaching to an
 * existing view. A concrete subclass implements both setters, which is where the stored values
 * turn into view updates.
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

public abstract class FragmentHourBinding extends ViewDataBinding {

  /**
   * The view fields are public final and fixed once the constructor runs, so callers can read them
   * any time after creation but never replace them.
   */
  @NonNull
  public final android.widget.TextView chenHour;

  @NonNull
  public final android.widget.TextView haiHour;

  /**
   * hourLl1 through hourLl7 are separate containers, each assigned from a constructor parameter of
   * the same type, so their numbering depends entirely on argument order.
   */
  @NonNull
  public final android.widget.LinearLayout hourLl1;

  @NonNull
  public final android.widget.LinearLayout hourLl2;

  @NonNull
  public final android.widget.LinearLayout hourLl3;

  @NonNull
  public final android.widget.LinearLayout hourLl4;

  @NonNull
  public final android.widget.LinearLayout hourLl5;

  @NonNull
  public final android.widget.LinearLayout hourLl6;

  @NonNull
  public final android.widget.LinearLayout hourLl7;

  @NonNull
  public final android.widget.TextView maoHour;

  @NonNull
  public final android.widget.TextView shenHour;

  @NonNull
  public final android.widget.TextView siHour;

  @NonNull
  public final android.widget.TextView subHour;

  /**
   * Holds the page handed to setPage; it stays null until that setter runs, and getPage returns it
   * unchanged.
   */
  @Bindable
  protected com.norbetro.wnlcx.module.calendar.hour.HourFragment mPage;

  /**
   * The view model follows the same pattern: the subclass setter writes it, and getViewModel reads
   * it with no side effect.
   */
  @Bindable
  protected com.norbetro.wnlcx.module.calendar.hour.HourViewModel mViewModel;

  /**
   * The only field of a project-defined view type; every other view field is a platform TextView
   * or LinearLayout.
   */
  @NonNull
  public final com.norbetro.wnlcx.utils.TextVertical tvShowName;

  @NonNull
  public final android.widget.TextView uglyHour;

  @NonNull
  public final android.widget.TextView weiHour;

  @NonNull
  public final android.widget.TextView wuHour;

  @NonNull
  public final android.widget.TextView xuHour;

  @NonNull
  public final android.widget.TextView yinHour;

  @NonNull
  public final android.widget.TextView youHour;

  /**
   * Twenty view arguments follow the three base arguments, and most share a type, so a mix-up in
   * the caller's order compiles and silently binds the wrong view.
   */
  public FragmentHourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView chenHour, android.widget.TextView haiHour,
      android.widget.LinearLayout hourLl1, android.widget.LinearLayout hourLl2,
      android.widget.LinearLayout hourLl3, android.widget.LinearLayout hourLl4,
      android.widget.LinearLayout hourLl5, android.widget.LinearLayout hourLl6,
      android.widget.LinearLayout hourLl7, android.widget.TextView maoHour,
      android.widget.TextView shenHour, android.widget.TextView siHour,
      android.widget.TextView subHour, com.norbetro.wnlcx.utils.TextVertical tvShowName,
      android.widget.TextView uglyHour, android.widget.TextView weiHour, android.widget.TextView wuHour,
      android.widget.TextView xuHour, android.widget.TextView yinHour, android.widget.TextView youHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chenHour = chenHour;
    this.haiHour = haiHour;
    this.hourLl1 = hourLl1;
    this.hourLl2 = hourLl2;
    this.hourLl3 = hourLl3;
    this.hourLl4 = hourLl4;
    this.hourLl5 = hourLl5;
    this.hourLl6 = hourLl6;
    this.hourLl7 = hourLl7;
    this.maoHour = maoHour;
    this.shenHour = shenHour;
    this.siHour = siHour;
    this.subHour = subHour;
    this.tvShowName = tvShowName;
    this.uglyHour = uglyHour;
    this.weiHour = weiHour;
    this.wuHour = wuHour;
    this.xuHour = xuHour;
    this.yinHour = yinHour;
    this.youHour = youHour;
  }

  /**
   * Abstract, so the concrete class decides how storing the page triggers a rebind.
   */
  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.calendar.hour.HourFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.calendar.hour.HourFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.calendar.hour.HourViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.calendar.hour.HourViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards with the default binding component; passing attachToRoot as true adds the inflated
   * view to root immediately.
   */
  @NonNull
  public static FragmentHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same integer constant as the other entry points in this class, and all of them must
    // match for inflate and bind to agree.
    return ViewDataBinding.<FragmentHourBinding>inflateInternal(inflater, 2131559110, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view has no parent, and no layout params are
    // taken from one.
    return ViewDataBinding.<FragmentHourBinding>inflateInternal(inflater, 2131559110, null, false, component);
  }

  public static FragmentHourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHourBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view inflated elsewhere; the base result is cast to this type at runtime.
    return (FragmentHourBinding)bind(component, view, 2131559110);
  }
}
