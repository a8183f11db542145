/*
 * Abstract binding holding the image, skip text and close views plus two click listeners; the
 * impl's setters store each listener and schedule it onto its view.
 */
package com.welsalia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The review-mode open-screen material: the image, its skip countdown and a close button. */
public abstract class AhzyLayoutCyteZoViewBinding extends ViewDataBinding {
  public final ImageView adImage;

  /**
   * No bindable value feeds it, so its text is set directly.
   */
  public final TextView adSkip;

  public final ImageView adClose;

  @Bindable
  protected View.OnClickListener mOnClickJump;

  @Bindable
  protected View.OnClickListener mOnClickClose;

  /**
   * Order is adClose, adImage, adSkip, matching bindings[1], [2] and [3] in the impl.
   */
  protected AhzyLayoutCyteZoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adClose, ImageView adImage, TextView adSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClose = adClose;
    this.adImage = adImage;
    this.adSkip = adSkip;
  }

  public abstract void setOnClickJump(@Nullable View.OnClickListener onClickJump);

  public abstract void setOnClickClose(@Nullable View.OnClickListener onClickClose);
}
