/*
 * Holds three recycler views from one layout together with bindable page and view model fields.
 * Instances are created by inflating that layout or by binding to an existing view. The setters
 * are abstract: the subclass stores the values into mPage and mViewModel, and the getters return
 * them.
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

public abstract class FragmentShouldBinding extends ViewDataBinding {

  /**
   * Null until setPage is called; nothing in this class writes it.
   */
  @Bindable
  protected com.norbetro.wnlcx.module.almanac.should.ShouldFragment mPage;

  /**
   * shouldRv1 to shouldRv3 share the RecyclerView type, and none gets an adapter here, so each
   * needs one from the owner.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shouldRv1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shouldRv2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shouldRv3;

  @Bindable
  protected com.norbetro.wnlcx.module.almanac.should.ShouldViewModel mViewModel;

  /**
   * The three lists are assigned in argument order; a different order still compiles but swaps
   * which list each field refers to.
   */
  public FragmentShouldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView shouldRv1,
      androidx.recyclerview.widget.RecyclerView shouldRv2,
      androidx.recyclerview.widget.RecyclerView shouldRv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shouldRv1 = shouldRv1;
    this.shouldRv2 = shouldRv2;
    this.shouldRv3 = shouldRv3;
  }

  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.almanac.should.ShouldFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.almanac.should.ShouldFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.almanac.should.ShouldViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.almanac.should.ShouldViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShouldBinding>inflateInternal(inflater, 2131559113, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShouldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShouldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller receives a detached view.
    return ViewDataBinding.<FragmentShouldBinding>inflateInternal(inflater, 2131559113, null, false, component);
  }

  public static FragmentShouldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShouldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated, using the same layout constant as the inflate
    // calls.
    return (FragmentShouldBinding)bind(component, view, 2131559113);
  }
}
