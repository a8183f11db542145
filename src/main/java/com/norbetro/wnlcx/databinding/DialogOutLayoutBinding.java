/*
 * Declares the binding for dialog_out_layout. It exposes the tvCancel and tvConfirm TextViews and
 * declares no bindable variables. Each public inflate and bind path supplies
 * DataBindingUtil.getDefaultComponent() and funnels into one of two deprecated overloads that take
 * an explicit component. Those overloads call inflateInternal or the base bind.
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

/** Binding of layout dialog_out_layout (written by hand in the style of the generated ones). */
public abstract class DialogOutLayoutBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  public DialogOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    // Both button references are final and are assigned once from the subclass's mapped view
    // array.
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so a component set globally applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal fixes the return type to this binding.
    return ViewDataBinding.<DialogOutLayoutBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.dialog_out_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a free-standing root, for example for a
    // dialog's content view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOutLayoutBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (DialogOutLayoutBinding)bind(component, view, com.norbetro.wnlcx.R.layout.dialog_out_layout);
  }
}
