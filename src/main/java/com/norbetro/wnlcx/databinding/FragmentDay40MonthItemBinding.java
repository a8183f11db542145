/*
 * Holds the image, date text and temperature text of one fragment_day40_month_item view, plus the
 * Day30 value shown in them. The concrete subclass fills these views from the Day30 whenever
 * setViewModel is called.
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

import com.norbetro.wnlcx.R;


/**
 * Written by hand in the shape that the data binding compiler generates, for layout fragment_day40_month_item
 * (variable viewModel: com.norbetro.wnlcx.data.net.response.Day30).
 */
public abstract class FragmentDay40MonthItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvTemp;

    @Bindable
    protected com.norbetro.wnlcx.data.net.response.Day30 mViewModel;

    /**
     * Views are assigned to the fields of the same name. The subclass takes them from its mapped
     * array and passes them in this order.
     */
    protected FragmentDay40MonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView tvDate, android.widget.TextView tvTemp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvDate = tvDate;
        this.tvTemp = tvTemp;
    }

    /**
     * The implementation stores the value and schedules a rebind of the three views.
     */
    public abstract void setViewModel(@Nullable com.norbetro.wnlcx.data.net.response.Day30 viewModel);

    @Nullable
    public com.norbetro.wnlcx.data.net.response.Day30 getViewModel() {
        return mViewModel;
    }

    /**
     * Goes straight to DataBindingUtil.inflate, with no component argument. The result is cast to
     * this class at the return, so the layout id must map to this binding type.
     */
    @NonNull
    public static FragmentDay40MonthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_day40_month_item, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the caller adds the returned root to a container itself.
     */
    @NonNull
    public static FragmentDay40MonthItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_day40_month_item, null, false);
    }

    /**
     * Binds an existing root view of fragment_day40_month_item, passing a null component.
     */
    public static FragmentDay40MonthItemBinding bind(@NonNull View view) {
        return (FragmentDay40MonthItemBinding) bind(null, view, R.layout.fragment_day40_month_item);
    }
}
