package com.welsalia.common.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The complaint type picker: a column the types are added to; viewModel is the selected type. */
public abstract class AhzyDialogComplaintPopBinding extends ViewDataBinding {
  @Bindable
  protected Integer mViewModel;

  protected AhzyDialogComplaintPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable Integer viewModel);

  @Nullable
  public Integer getViewModel() {
    return mViewModel;
  }
}
