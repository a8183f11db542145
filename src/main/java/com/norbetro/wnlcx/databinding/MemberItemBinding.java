/*
 * Declares the binding type for layout member_item with a bindable Integer icon value and a String
 * title, each set through an abstract setter. The static helpers inflate or bind the layout
 * through ViewDataBinding using DataBindingUtil's default component.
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

/** Binding of layout member_item (written by hand in the style of the generated ones). */
public abstract class MemberItemBinding extends ViewDataBinding {

  /**
   * Boxed, so it can be null. MemberItemBindingImpl treats null the same as 0.
   */
  @Bindable
  protected Integer mImg;

  /**
   * Returned by getTitle and written through the subclass setter.
   */
  @Bindable
  protected String mTitle;

  public MemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value and request a rebind for the icon to change.
   */
  public abstract void setImg(@Nullable Integer img);

  @Nullable
  public Integer getImg() {
    return mImg;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only uses it for layout parameters.
    return ViewDataBinding.<MemberItemBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.member_item, root, attachToRoot, component);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This helper calls the four-argument form directly with no parent and attachToRoot false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to layout member_item.
    return (MemberItemBinding)bind(component, view, com.norbetro.wnlcx.R.layout.member_item);
  }
}
