/*
 * Holds the compass page's six views and three bindable values: a view model, the page, and a
 * click listener. The concrete subclass implements the three setters, and the getters return what
 * those setters stored, or null before the first call. Instances come from inflate, which builds
 * the tree from fragment_compass, or from bind over an existing tree. Both resolve the layout id
 * through ViewDataBinding, and the library then creates the subclass for that id.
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
 * Binding for the compass page (layout fragment_compass): the dial image, the list of dials and
 * the containers the page reaches by id.
 */
public abstract class FragmentCompassBinding extends ViewDataBinding {

  /**
   * Each view field is final and is filled once, by the constructor, from the mapped layout.
   */
  @NonNull
  public final android.widget.LinearLayout bg;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.FrameLayout picBubble;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBtn;

  @NonNull
  public final android.widget.RelativeLayout viewCircle;

  @NonNull
  public final android.widget.LinearLayout whiteOpen;

  @Bindable
  protected com.norbetro.wnlcx.module.compass.CompassViewModel mVm;

  @Bindable
  protected com.norbetro.wnlcx.module.compass.CompassFragment mPage;

  /**
   * A listener handed in from outside the layout. getOnclickAdd returns null until setOnclickAdd
   * has stored one.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnclickAdd;

  /** Arguments in the order FragmentCompassBindingImpl passes them. */
  protected FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bg, android.widget.FrameLayout picBubble,
      android.widget.RelativeLayout viewCircle, android.widget.LinearLayout whiteOpen,
      android.widget.ImageView image, androidx.recyclerview.widget.RecyclerView rvBtn) {
    // Each argument is assigned to the field of the same name. The constructor's parameter order
    // therefore differs from the order the fields are declared in, and no field is mixed up.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.picBubble = picBubble;
    this.viewCircle = viewCircle;
    this.whiteOpen = whiteOpen;
    this.image = image;
    this.rvBtn = rvBtn;
  }

  /**
   * Implemented by the subclass, which writes mVm.
   */
  public abstract void setVm(@Nullable com.norbetro.wnlcx.module.compass.CompassViewModel vm);

  @Nullable
  public com.norbetro.wnlcx.module.compass.CompassViewModel getVm() {
    return mVm;
  }

  public abstract void setPage(@Nullable com.norbetro.wnlcx.module.compass.CompassFragment page);

  @Nullable
  public com.norbetro.wnlcx.module.compass.CompassFragment getPage() {
    return mPage;
  }

  public abstract void setOnclickAdd(@Nullable android.view.View.OnClickListener onclickAdd);

  @Nullable
  public android.view.View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends layout params.
   */
  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes fragment_compass and the component to inflateInternal, which returns the binding for
   * the new root.
   */
  @Deprecated
  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompassBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_compass, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompassBinding>inflateInternal(inflater, com.norbetro.wnlcx.R.layout.fragment_compass, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_compass, using the default component.
   */
  public static FragmentCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of fragment_compass.
   */
  @Deprecated
  public static FragmentCompassBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompassBinding)bind(component, view, com.norbetro.wnlcx.R.layout.fragment_compass);
  }
}
