/*
 * Declares the binding type for one compass list row. It exposes the ImageView named iamge and a
 * bindable LuoCompass called vm, whose setter a subclass supplies. Besides the bind helpers, the
 * only inflate helpers take a parent and an attach flag. Each helper passes DataBindingUtil's
 * default component to a deprecated form that works on layout item_luocompass.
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
 * Binding for one row of the compass list (layout item_luocompass). The id of the image keeps the
 * layout's spelling, iamge.
 */
public abstract class ItemLuocompassBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView iamge;

  @Bindable
  protected com.norbetro.wnlcx.data.bean.LuoCompass mVm;

  /**
   * Protected, so instances come only from a subclass. The ImageView is fixed here for the
   * binding's lifetime.
   */
  protected ItemLuocompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iamge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iamge = iamge;
  }

  /**
   * Implementations must store vm and request a rebind for the row to change.
   */
  public abstract void setVm(@Nullable com.norbetro.wnlcx.data.bean.LuoCompass vm);

  @Nullable
  public com.norbetro.wnlcx.data.bean.LuoCompass getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLuocompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // There is no inflate overload without a parent, so pass null and false to get a detached row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLuocompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLuocompassBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.item_luocompass, root, attachToRoot, component);
  }

  public static ItemLuocompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLuocompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to layout item_luocompass.
    return (ItemLuocompassBinding)bind(component, view, com.norbetro.wnlcx.R.layout.item_luocompass);
  }
}
