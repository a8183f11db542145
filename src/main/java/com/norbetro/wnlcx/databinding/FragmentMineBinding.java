/*
 * Bundles typed references to one layout's views, including a nested binding for an included
 * layout, a rounded image view, an ad view and several containers. It also holds bindable page and
 * view model fields. Instances are created through static inflate or bind methods that pass one
 * fixed layout constant to ViewDataBinding. A concrete subclass implements the setters that store
 * the page and model and drive rebinding.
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

public abstract class FragmentMineBinding extends ViewDataBinding {

  /**
   * A child binding rather than a view; the included layout's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final com.norbetro.wnlcx.databinding.MineItemBinding includeVersion;

  /**
   * A rounded image view from the QMUI library; the field name is used as spelled.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView mineAvater;

  @NonNull
  public final android.widget.ImageView mineBack;

  @NonNull
  public final android.widget.LinearLayout mineLogin;

  /**
   * A native ad container type from the imported ad library; this class only holds the reference
   * and loads nothing into it.
   */
  @NonNull
  public final com.anythink.nativead.api.ATNativeAdView mineNativeAdView;

  @Bindable
  protected com.norbetro.wnlcx.module.mine.MineFragment mPage;

  /**
   * A QMUI round linear layout, held only as a reference.
   */
  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mineRl;

  @NonNull
  public final android.widget.RelativeLayout mineVip;

  @NonNull
  public final android.widget.TextView mineVipTv2;

  @Bindable
  protected com.norbetro.wnlcx.module.mine.MineViewModel mViewModel;

  /**
   * Eight arguments follow the base ones, and includeVersion arrives already built as its own
   * binding object.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norbetro.wnlcx.databinding.MineItemBinding includeVersion,
      com.qmuiteam.qmui.widget.QMUIRadiusImageView mineAvater, android.widget.ImageView mineBack,
      android.widget.LinearLayout mineLogin,
      com.anythink.nativead.api.ATNativeAdView mineNativeAdView,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mineRl,
      android.widget.RelativeLayout mineVip, android.widget.TextView mineVipTv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeVersion = includeVersion;
    this.mineAvater = mineAvater;
    this.mineBack = mineBack;
    this.mineLogin = mineLogin;
    this.mineNativeAdView = mineNativeAdView;
    this.mineRl = mineRl;
    this.mineVip = mineVip;
    this.mineVipTv2 = mineVipTv2;
  }

  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.mine.MineFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.mine.MineFragment getPage() {
    return mPage;
  }

  /**
   * The subclass implements this and stores the model in mViewModel, which getViewModel reads
   * back.
   */
  public abstract void setViewModel(@Nullable com.norbetro.wnlcx.module.mine.MineViewModel viewModel);

  @Nullable
  public com.norbetro.wnlcx.module.mine.MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the layout constant shared by every factory in this class.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, 2131559112, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, 2131559112, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses an existing view tree instead of inflating, and casts the base result to this type.
    return (FragmentMineBinding)bind(component, view, 2131559112);
  }
}
