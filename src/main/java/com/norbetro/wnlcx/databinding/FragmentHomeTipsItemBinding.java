/*
 * Holds direct references to one image view and two text views, plus a nullable triple of two
 * strings and an integer as the bindable model. Static factories either inflate a layout or attach
 * to an already inflated view through ViewDataBinding. Storing the model is left to a concrete
 * subclass, and the getter only returns whatever was last stored.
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

import kotlin.Triple;

public abstract class FragmentHomeTipsItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView image;

  /**
   * Written only by the subclass setter and null until then; with a null model the bound views
   * receive null text and a zero image resource.
   */
  @Bindable
  protected Triple<String, String, Integer> mViewModel;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The three view arguments are assigned exactly as given, so passing the two text views in
   * swapped order compiles but binds the wrong widgets.
   */
  public FragmentHomeTipsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image, android.widget.TextView tvTip, android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  public abstract void setViewModel(@Nullable Triple<String, String, Integer> viewModel);

  @Nullable
  public Triple<String, String, Integer> getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards with the default binding component; the overload that takes an explicit component is
   * annotated deprecated.
   */
  @NonNull
  public static FragmentHomeTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same integer constant is passed in every inflate and bind call in this class, so all
    // entry points resolve to one layout; changing one without the others makes them disagree.
    return ViewDataBinding.<FragmentHomeTipsItemBinding>inflateInternal(inflater, 2131559109, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view comes back unattached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentHomeTipsItemBinding>inflateInternal(inflater, 2131559109, null, false, component);
  }

  public static FragmentHomeTipsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTipsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere instead of inflating a new one, and casts the base result to
    // this type.
    return (FragmentHomeTipsItemBinding)bind(component, view, 2131559109);
  }
}
