/*
 * Holds typed references to the views of layout fragment_calender (a calendar layout and calendar
 * view, several text views, an ad view, two linear layouts and a nested scroll view), plus the
 * page and view model bound to them. Instances come from the static inflate methods, which build
 * the view tree from the layout resource, or from bind, which wraps a tree that already exists.
 * Both pass the layout id to ViewDataBinding, and the data binding library uses that id to create
 * the concrete subclass that implements setPage and setViewModel. The getters return whatever
 * those setters last stored, and null before the first call.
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
 * Written by hand in the shape the data binding compiler generates for layout fragment_calender.
 */
public abstract class FragmentCalenderBinding extends ViewDataBinding {

  /**
   * The view fields are assigned once, by the constructor, from the views found in the layout, and
   * the annotations mark them as never null.
   */
  @NonNull
  public final com.haibin.calendarview.CalendarLayout calendarLayout;

  @NonNull
  public final com.haibin.calendarview.CalendarView calendarView;

  @NonNull
  public final android.widget.LinearLayout calenderContentLl;

  @NonNull
  public final android.widget.TextView calenderDetailsTv1;

  @NonNull
  public final android.widget.TextView calenderDetailsTv2;

  @NonNull
  public final android.widget.TextView calenderDetailsTv3;

  @NonNull
  public final com.anythink.nativead.api.ATNativeAdView calenderNativeAdView;

  @NonNull
  public final android.widget.TextView calenderTopIc1;

  @NonNull
  public final android.widget.TextView constellationTv1;

  @NonNull
  public final android.widget.TextView constellationTv2;

  @NonNull
  public final android.widget.TextView goodOrIllLuckTv1;

  @NonNull
  public final android.widget.TextView goodOrIllLuckTv2;

  @NonNull
  public final android.widget.TextView goodOrIllLuckTv3;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final android.widget.TextView throughTv1;

  @NonNull
  public final android.widget.TextView throughTv2;

  @NonNull
  public final android.widget.TextView throughTv3;

  @NonNull
  public final android.widget.LinearLayout topLl;

  @Bindable
  protected com.norbetro.wnlcx.module.calendar.CalenderFragment mPage;

  @Bindable
  protected com.norbetro.wnlcx.module.calendar.CalenderViewModel mViewModel;

  /**
   * Each view argument is assigned to the field of the same name, so the caller must pass the
   * views in exactly this parameter order. _localFieldCount goes to the base class, which uses it
   * to size its table of observed fields.
   */
  public FragmentCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.haibin.calendarview.CalendarLayout calendarLayout,
      com.haibin.calendarview.CalendarView calendarView,
      android.widget.LinearLayout calenderContentLl,
      android.widget.TextView calenderDetailsTv1,
      android.widget.TextView calenderDetailsTv2,
      android.widget.TextView calenderDetailsTv3,
      com.anythink.nativead.api.ATNativeAdView calenderNativeAdView,
      android.widget.TextView calenderTopIc1,
      android.widget.TextView constellationTv1,
      android.widget.TextView constellationTv2,
      android.widget.TextView goodOrIllLuckTv1,
      android.widget.TextView goodOrIllLuckTv2,
      android.widget.TextView goodOrIllLuckTv3,
      androidx.core.widget.NestedScrollView nestedScrollView,
      android.widget.TextView throughTv1,
      android.widget.TextView throughTv2,
      android.widget.TextView throughTv3,
      android.widget.LinearLayout topLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.calenderContentLl = calenderContentLl;
    this.calenderDetailsTv1 = calenderDetailsTv1;
    this.calenderDetailsTv2 = calenderDetailsTv2;
    this.calenderDetailsTv3 = calenderDetailsTv3;
    this.calenderNativeAdView = calenderNativeAdView;
    this.calenderTopIc1 = calenderTopIc1;
    this.constellationTv1 = constellationTv1;
    this.constellationTv2 = constellationTv2;
    this.goodOrIllLuckTv1 = goodOrIllLuckTv1;
    this.goodOrIllLuckTv2 = goodOrIllLuckTv2;
    this.goodOrIllLuckTv3 = goodOrIllLuckTv3;
    this.nestedScrollView = nestedScrollView;
    this.throughTv1 = throughTv1;
    this.throughTv2 = throughTv2;
    this.throughTv3 = throughTv3;
    this.topLl = topLl;
  }

  /**
   * Implemented by the concrete subclass, and getPage sees a new value only after that
   * implementation has stored it in mPage.
   */
  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.calendar.CalenderFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.calendar.CalenderFragment getPage() {
    return mPage;
  }

  /**
   * Like setPage, implemented by the subclass, which stores the value in mViewModel for
   * getViewModel to return.
   */
  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.calendar.CalenderViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.calendar.CalenderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params and the new view is left unattached.
   */
  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id and the given component to inflateInternal, which inflates the layout and
   * returns the binding for its root view.
   */
  @Deprecated
  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalenderBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_calender, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a view group itself.
   */
  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less overload, but with an explicit component in place of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalenderBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_calender, null, false, component);
  }

  /**
   * Builds the binding over a view that was already inflated, using the default component. The
   * view must be the root of fragment_calender for the cast to hold.
   */
  public static FragmentCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding by the fragment_calender layout id and casts the result to this class.
   */
  @Deprecated
  public static FragmentCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalenderBinding)bind(component, view, com.norbetro.wnlcx.R.layout.fragment_calender);
  }
}
