/*
 * Abstract binding holding the two image views and three bindable values; the impl's setters store
 * a value and schedule its view update, and the getters return what was stored.
 */
package com.welsalia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The interstitial material dialog: the image at url; back closes, a tap on the image jumps. */
public abstract class AhzyDialogInterstitialAdBinding extends ViewDataBinding {
  /**
   * Shows mUrl and receives the jump listener.
   */
  public final ImageView adImage;

  /**
   * Receives the back listener.
   */
  public final ImageView adBack;

  @Bindable
  protected String mUrl;

  @Bindable
  protected View.OnClickListener mOnClickBack;

  @Bindable
  protected View.OnClickListener mOnClickJump;

  /**
   * Order is adBack then adImage; the impl passes bindings[1] and bindings[2] in that order, so
   * swapping them here swaps the views.
   */
  protected AhzyDialogInterstitialAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adBack, ImageView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBack = adBack;
    this.adImage = adImage;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setOnClickBack(@Nullable View.OnClickListener onClickBack);

  @Nullable
  public View.OnClickListener getOnClickBack() {
    return mOnClickBack;
  }

  public abstract void setOnClickJump(@Nullable View.OnClickListener onClickJump);

  @Nullable
  public View.OnClickListener getOnClickJump() {
    return mOnClickJump;
  }
}
