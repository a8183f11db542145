/*
 * Gives typed access to the ten views of the time-selection dialog layout (four TextViews, four
 * LinearLayouts and two date wheel layouts), so callers reach them without view lookups. The
 * static inflate overloads build the view tree from R.layout.dialog_select_time_solor, and the
 * bind overloads wrap a tree that already exists. Both paths return an instance whose constructor
 * fills these final fields. No bindable variables are declared here, so the class has no setters.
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
 * Written by hand in the shape the data binding compiler generates for layout dialog_select_time_solor.
 */
public abstract class DialogSelectTimeSolorBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.LinearLayout ll1;

  @NonNull
  public final android.widget.LinearLayout ll2;

  @NonNull
  public final com.norbetro.wnlcx.utils.LuanDateWheelLayout luanWheelLayout;

  @NonNull
  public final com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout solorWheelLayout;

  @NonNull
  public final android.widget.LinearLayout timeLunar;

  @NonNull
  public final android.widget.LinearLayout timeSolor;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * slots the base class reserves; the subclass in this package passes 0.
   */
  public DialogSelectTimeSolorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancel,
      android.widget.TextView btnConfirm,
      android.widget.LinearLayout ll1,
      android.widget.LinearLayout ll2,
      com.norbetro.wnlcx.utils.LuanDateWheelLayout luanWheelLayout,
      com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout solorWheelLayout,
      android.widget.LinearLayout timeLunar,
      android.widget.LinearLayout timeSolor,
      android.widget.TextView tv1,
      android.widget.TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.luanWheelLayout = luanWheelLayout;
    this.solorWheelLayout = solorWheelLayout;
    this.timeLunar = timeLunar;
    this.timeSolor = timeSolor;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public static DialogSelectTimeSolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload. All
    // inflate calls therefore end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTimeSolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout into root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<DialogSelectTimeSolorBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.dialog_select_time_solor, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTimeSolorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTimeSolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<DialogSelectTimeSolorBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.dialog_select_time_solor, null, false, component);
  }

  public static DialogSelectTimeSolorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTimeSolorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout id. The cast assumes the binding
    // found is of this type.
    return (DialogSelectTimeSolorBinding)bind(component, view, com.norbetro.wnlcx.R.layout.dialog_select_time_solor);
  }
}
