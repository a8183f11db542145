/*
 * Abstract binding holding the dialog's title and message text views; with no bindable values,
 * callers set the texts directly.
 */
package com.welsalia.common.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The test channel's dialog showing a server's error message. */
public abstract class AhzyDialogResponseExceptionBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView msg;

  protected AhzyDialogResponseExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView msg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.msg = msg;
  }
}
