/*
 * Declares the binding for dialog_member. It exposes six views and holds two bindable inputs: a
 * MutableLiveData<Long> count-down and a GoodInfo. Both setters are abstract, so the concrete
 * subclass decides how the values reach the views. The plain inflate and bind calls forward to
 * deprecated overloads, passing DataBindingUtil.getDefaultComponent() as the component. Every path
 * therefore ends in inflateInternal or the base bind with that component.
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

/** Binding of layout dialog_member (written by hand in the style of the generated ones). */
public abstract class DialogMemberBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout layoutTime;

  @NonNull
  public final android.widget.TextView banner;

  @NonNull
  public final android.widget.ImageView iconClose;

  @NonNull
  public final android.widget.TextView preferentialPrice;

  @NonNull
  public final android.widget.TextView receive;

  @NonNull
  public final android.widget.RelativeLayout bgMember;

  /**
   * The field holds the LiveData container, not its Long value. Replacing the container through
   * setCountDown is a separate event from posting a new value into it.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<Long> mCountDown;

  /**
   * Null until setGoodInfo is called, and getGoodInfo returns it unchanged.
   */
  @Bindable
  protected com.welsalia.common.data.bean.GoodInfo mGoodInfo;

  public DialogMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutTime, android.widget.TextView banner, android.widget.ImageView iconClose,
      android.widget.TextView preferentialPrice, android.widget.TextView receive, android.widget.RelativeLayout bgMember) {
    // The six view references are final and are assigned once, in the order the constructor
    // receives them.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTime = layoutTime;
    this.banner = banner;
    this.iconClose = iconClose;
    this.preferentialPrice = preferentialPrice;
    this.receive = receive;
    this.bgMember = bgMember;
  }

  public abstract void setCountDown(@Nullable androidx.lifecycle.MutableLiveData<Long> countDown);

  @Nullable
  public androidx.lifecycle.MutableLiveData<Long> getCountDown() {
    return mCountDown;
  }

  public abstract void setGoodInfo(@Nullable com.welsalia.common.data.bean.GoodInfo goodInfo);

  @Nullable
  public com.welsalia.common.data.bean.GoodInfo getGoodInfo() {
    return mGoodInfo;
  }

  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. Whatever component was
    // set globally is used here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_member and binds it with the given component. The
    // explicit type argument fixes the return type.
    return ViewDataBinding.<DialogMemberBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.dialog_member, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned without layout params from a
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMemberBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component, matching the inflate paths.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (DialogMemberBinding)bind(component, view, com.norbetro.wnlcx.R.layout.dialog_member);
  }
}
