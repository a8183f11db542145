/*
 * Gives typed access to a layout that holds a linear layout, a recycler view and two text views,
 * and keeps a bindable page and view model whose setters a subclass implements. The static inflate
 * and bind methods pass one fixed layout constant to the base ViewDataBinding. The shorter
 * overloads fill in the default binding component.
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

public abstract class FragmentMemberBinding extends ViewDataBinding {

  /**
   * The field name starts with a capital letter, and callers use it exactly as spelled, so
   * renaming it breaks every reference.
   */
  @NonNull
  public final android.widget.LinearLayout WeChat;

  /**
   * Exposed with no adapter or layout manager set in this class; whoever owns the binding supplies
   * them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView goodRecyclerView;

  /**
   * Null until setPage runs; the getter returns the stored reference unchanged.
   */
  @Bindable
  protected com.norbetro.wnlcx.module.mine.member.MemberFragment mPage;

  @NonNull
  public final android.widget.TextView protocol;

  @NonNull
  public final android.widget.TextView protocol2;

  @Bindable
  protected com.norbetro.wnlcx.module.mine.member.MemberViewModel mViewModel;

  /**
   * The four views are assigned in parameter order; protocol and protocol2 share a type, so
   * swapping them would still compile.
   */
  public FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout WeChat, androidx.recyclerview.widget.RecyclerView goodRecyclerView,
      android.widget.TextView protocol, android.widget.TextView protocol2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.WeChat = WeChat;
    this.goodRecyclerView = goodRecyclerView;
    this.protocol = protocol;
    this.protocol2 = protocol2;
  }

  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.mine.member.MemberFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.mine.member.MemberFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.mine.member.MemberViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.mine.member.MemberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, 2131559111, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, 2131559111, null, false, component);
  }

  public static FragmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; it differs from the one-argument bind above only in taking an
    // explicit component.
    return (FragmentMemberBinding)bind(component, view, 2131559111);
  }
}
