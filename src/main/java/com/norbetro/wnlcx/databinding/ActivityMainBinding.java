/*
 * Declares the binding for activity_main. It exposes the realTabContent FrameLayout and the
 * StableFragmentTabHost, and holds a MainActivity page and a MainViewModel. Unlike the city-list
 * bindings, inflate and bind pass DataBindingUtil.getDefaultComponent(). Any component set
 * globally with setDefaultComponent therefore reaches this binding. The parent-less inflate
 * forwards to the three-argument one with null and false.
 */
package com.norbetro.wnlcx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norbetro.wnlcx.R;
import com.welsalia.base.widget.tab.StableFragmentTabHost;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout realTabContent;

  @NonNull
  public final StableFragmentTabHost tabHost;

  @Bindable
  protected com.norbetro.wnlcx.module.main.MainActivity mPage;

  @Bindable
  protected com.norbetro.wnlcx.module.main.MainViewModel mViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout realTabContent, StableFragmentTabHost tabHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realTabContent = realTabContent;
    // The two view references are final and come from the subclass's mapped view array.
    this.tabHost = tabHost;
  }

  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.main.MainActivity page);

  @Nullable
  public com.norbetro.wnlcx.module.main.MainActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.main.MainViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.main.MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and binds it with the given component. The explicit type
    // argument fixes the return type without a cast.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwarding here keeps one inflate path, so both overloads use the same default component.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The cast relies on the layout id selecting this binding type.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
