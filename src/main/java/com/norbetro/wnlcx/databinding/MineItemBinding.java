/*
 * Declares the binding type for layout mine_item. It exposes a TextView named version and holds a
 * bindable Integer img and String title, each set through an abstract setter. The static inflate
 * and bind helpers go through ViewDataBinding with DataBindingUtil's default component, using one
 * fixed numeric value in every call.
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

/** Binding of layout mine_item (written by hand in the style of the generated ones). */
public abstract class MineItemBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from a view the subclass passes in, and final afterwards.
   */
  @NonNull
  public final android.widget.TextView version;

  /**
   * Boxed, so it can be null; the subclass setter decides how that is shown.
   */
  @Bindable
  protected Integer mImg;

  @Bindable
  protected String mTitle;

  public MineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.version = version;
  }

  public abstract void setImg(@Nullable Integer img);

  @Nullable
  public Integer getImg() {
    return mImg;
  }

  /**
   * Implementations must store the title and request a rebind for the text to change.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same number appears in bind below, and the two must stay equal for inflate and bind to
    // match.
    return ViewDataBinding.<MineItemBinding>inflateInternal(inflater, 2131559305, root, attachToRoot, component);
  }

  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This helper calls the four-argument form directly with no parent and attachToRoot false,
    // which gives a detached view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the layout identified by that same number.
    return (MineItemBinding)bind(component, view, 2131559305);
  }
}
