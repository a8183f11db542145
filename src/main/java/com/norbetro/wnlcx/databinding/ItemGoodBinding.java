/*
 * Declares the binding type for layout item_good with two bindable values: a MutableLiveData of
 * Boolean named mReduced and a GoodInfoWrap view model. A subclass supplies both setters. The
 * static helpers inflate or bind the view through ViewDataBinding with DataBindingUtil's default
 * component. They use one fixed numeric value in every call.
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

/** Binding of layout item_good (written by hand in the style of the generated ones). */
public abstract class ItemGoodBinding extends ViewDataBinding {

  /**
   * Holds the LiveData object itself, not its current value, and getReduced returns that same
   * object.
   */
  @Bindable
  protected androidx.lifecycle.MutableLiveData<Boolean> mReduced;

  /**
   * Returned by getViewModel and written through the subclass setter.
   */
  @Bindable
  protected com.welsalia.common.data.bean.GoodInfoWrap mViewModel;

  public ItemGoodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so storing mReduced and scheduling the rebind are left to the subclass.
   */
  public abstract void setReduced(@Nullable androidx.lifecycle.MutableLiveData<Boolean> reduced);

  @Nullable
  public androidx.lifecycle.MutableLiveData<Boolean> getReduced() {
    return mReduced;
  }

  public abstract void setViewModel(@Nullable com.welsalia.common.data.bean.GoodInfoWrap viewModel);

  @Nullable
  public com.welsalia.common.data.bean.GoodInfoWrap getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same number appears in bind below, and the two must stay equal for inflate and bind to
    // match.
    return ViewDataBinding.<ItemGoodBinding>inflateInternal(inflater, 2131559123, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // This helper calls the four-argument form directly with no parent and attachToRoot false,
    // which gives a detached view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the layout identified by that same number.
    return (ItemGoodBinding)bind(component, view, 2131559123);
  }
}
