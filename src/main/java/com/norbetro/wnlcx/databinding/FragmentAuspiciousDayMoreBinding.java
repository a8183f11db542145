/*
 * Holds twelve child bindings, one for each included item_auspicious_day_more block, together with
 * the page and viewModel variables of the fragment_auspicious_day_more layout. The item fields are
 * declared in string order (item1, item10, item11, item12, item2 … item9), and the constructor
 * takes them in that same order. The setters are abstract so the concrete binding decides what
 * each one marks dirty. The inflate overloads create the tree from the layout, defaulting the
 * binding component, and bind wraps a tree that already exists.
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
 * Written by hand in the shape the data binding compiler generates for layout fragment_auspicious_day_more.
 */
public abstract class FragmentAuspiciousDayMoreBinding extends ViewDataBinding {

  /**
   * Each itemN field is a nested binding for one include, not a plain view. Its own variables and
   * rebinding are driven through that binding.
   */
  @NonNull
  public final ItemAuspiciousDayMoreBinding item1;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item10;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item11;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item12;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item2;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item3;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item4;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item5;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item6;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item7;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item8;

  @NonNull
  public final ItemAuspiciousDayMoreBinding item9;

  @Bindable
  protected com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreFragment mPage;

  @Bindable
  protected com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreViewModel mViewModel;

  /**
   * Parameters follow the declaration order item1, item10, item11, item12, item2 … item9, not
   * numeric order. Passing months 1 to 12 in sequence would put every month after the first in the
   * wrong field.
   */
  public FragmentAuspiciousDayMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAuspiciousDayMoreBinding item1,
      ItemAuspiciousDayMoreBinding item10,
      ItemAuspiciousDayMoreBinding item11,
      ItemAuspiciousDayMoreBinding item12,
      ItemAuspiciousDayMoreBinding item2,
      ItemAuspiciousDayMoreBinding item3,
      ItemAuspiciousDayMoreBinding item4,
      ItemAuspiciousDayMoreBinding item5,
      ItemAuspiciousDayMoreBinding item6,
      ItemAuspiciousDayMoreBinding item7,
      ItemAuspiciousDayMoreBinding item8,
      ItemAuspiciousDayMoreBinding item9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
  }

  /**
   * Implementations decide whether a new page triggers a rebind; the subclass shown here only
   * stores it.
   */
  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreFragment getPage() {
    return mPage;
  }

  /**
   * Implementations must store the value and request a rebind so the title is rebuilt from the new
   * view model.
   */
  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuspiciousDayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuspiciousDayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, including its twelve includes, into root, attaching it
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentAuspiciousDayMoreBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_auspicious_day_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuspiciousDayMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuspiciousDayMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAuspiciousDayMoreBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_auspicious_day_more, null, false, component);
  }

  public static FragmentAuspiciousDayMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuspiciousDayMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout id. The cast assumes it is of this
    // type.
    return (FragmentAuspiciousDayMoreBinding)bind(component, view, com.norbetro.wnlcx.R.layout.fragment_auspicious_day_more);
  }
}
