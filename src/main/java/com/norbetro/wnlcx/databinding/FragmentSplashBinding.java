/*
 * Keeps references to an image view and a relative layout from one layout, plus bindable page and
 * view model fields. Static inflate and bind entry points hand one layout constant to
 * ViewDataBinding. A subclass implements the setters, and the getters return whatever those
 * setters last stored, or null before they run.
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

public abstract class FragmentSplashBinding extends ViewDataBinding {

  /**
   * Public final and set once in the constructor, so owners can read it any time after creation.
   */
  @NonNull
  public final android.widget.ImageView imSplashBg;

  @Bindable
  protected com.norbetro.wnlcx.module.splash.SplashFragment mPage;

  /**
   * Exposed as a plain RelativeLayout reference; no listener is attached in this class.
   */
  @NonNull
  public final android.widget.RelativeLayout splashBtn;

  @Bindable
  protected com.norbetro.wnlcx.module.splash.SplashViewModel mViewModel;

  /**
   * Two view arguments follow the base ones and are stored exactly as given.
   */
  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imSplashBg, android.widget.RelativeLayout splashBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imSplashBg = imSplashBg;
    this.splashBtn = splashBtn;
  }

  /**
   * Abstract, so the concrete binding can record the page and request a rebind.
   */
  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.splash.SplashFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.splash.SplashFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.splash.SplashViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.splash.SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, 2131559114, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, since no parent is passed and attachToRoot is false.
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, 2131559114, null, false, component);
  }

  public static FragmentSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view using the same constant as the inflate calls, then casts the result
    // to this type.
    return (FragmentSplashBinding)bind(component, view, 2131559114);
  }
}
