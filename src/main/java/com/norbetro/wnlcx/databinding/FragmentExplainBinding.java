/*
 * Exposes the ad view of layout fragment_explain and stores the page and view model bound to it.
 * The concrete subclass implements the two setters, and the getters return what was last stored,
 * or null before the first call. Instances come from inflate, which builds the tree from the
 * layout resource, or from bind over a tree that already exists. Both route the layout id through
 * ViewDataBinding.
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
 * Binding for the compass explanation page (layout fragment_explain): the static text and the
 * native ad container.
 */
public abstract class FragmentExplainBinding extends ViewDataBinding {

  /**
   * Filled once, by the constructor, from the view with id adContainer.
   */
  @NonNull
  public final com.anythink.nativead.api.ATNativeAdView adContainer;

  @Bindable
  protected com.norbetro.wnlcx.module.compass.explain.ExplainFragment mPage;

  @Bindable
  protected com.norbetro.wnlcx.module.compass.explain.ExplainViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The subclass passes 0.
   */
  protected FragmentExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.anythink.nativead.api.ATNativeAdView adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  /**
   * Implemented by the subclass, and getPage returns what that implementation stored.
   */
  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.compass.explain.ExplainFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.compass.explain.ExplainFragment getPage() {
    return mPage;
  }

  /**
   * Implemented by the subclass, which writes mViewModel.
   */
  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.compass.explain.ExplainViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.compass.explain.ExplainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands fragment_explain and the component to inflateInternal, which returns the binding for the
   * new root.
   */
  @Deprecated
  @NonNull
  public static FragmentExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExplainBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_explain, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExplainBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_explain, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_explain, using the default component.
   */
  public static FragmentExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of fragment_explain.
   */
  @Deprecated
  public static FragmentExplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExplainBinding)bind(component, view, com.norbetro.wnlcx.R.layout.fragment_explain);
  }
}
