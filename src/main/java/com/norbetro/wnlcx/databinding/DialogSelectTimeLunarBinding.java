/*
 * Declares the binding for dialog_select_time_lunar. It exposes the btnCancel and btnConfirm
 * TextViews and a LuanDateWheelLayout, and declares no bindable variables. Each inflate shape has
 * a plain overload and a deprecated twin that takes an explicit component. The plain overload
 * passes DataBindingUtil.getDefaultComponent(). The parent-less inflate goes through its own
 * two-argument deprecated overload, which supplies null and false itself. bind follows the same
 * split.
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
 * Written by hand in the shape the data binding compiler generates for layout dialog_select_time_lunar.
 */
public abstract class DialogSelectTimeLunarBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final com.norbetro.wnlcx.utils.LuanDateWheelLayout luanWheelLayout;

  public DialogSelectTimeLunarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancel,
      android.widget.TextView btnConfirm,
      com.norbetro.wnlcx.utils.LuanDateWheelLayout luanWheelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    // The three view references are final and are assigned once from the subclass's mapped view
    // array.
    this.luanWheelLayout = luanWheelLayout;
  }

  @NonNull
  public static DialogSelectTimeLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTimeLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds R.layout.dialog_select_time_lunar with the given
    // component. The type argument fixes the return type.
    return ViewDataBinding.<DialogSelectTimeLunarBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.dialog_select_time_lunar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectTimeLunarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload rather than the four-argument one. The
    // null parent and the false attach flag are supplied there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectTimeLunarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root is returned free-standing, without container
    // layout params.
    return ViewDataBinding.<DialogSelectTimeLunarBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.dialog_select_time_lunar, null, false, component);
  }

  public static DialogSelectTimeLunarBinding bind(@NonNull View view) {
    // Forwards to the deprecated bind with the default component, matching the inflate paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectTimeLunarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (DialogSelectTimeLunarBinding)bind(component, view, com.norbetro.wnlcx.R.layout.dialog_select_time_lunar);
  }
}
