/*
 * Declares the typed handle for one row of the hourly strip: the icon, temperature and time views,
 * plus the Hour24 model held for binding. Static factories inflate the fragment_home_hour_item
 * layout or attach to an existing view. FragmentHomeHourItemBindingImpl supplies setViewModel and
 * the binding pass; the base only stores references and returns the model.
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
 * Written by hand in the shape that the data binding compiler generates, for layout fragment_home_hour_item
 * (variable viewModel: com.norbetro.wnlcx.data.net.response.Hour24).
 */
public abstract class FragmentHomeHourItemBinding extends ViewDataBinding {

    /**
     * These are final references fixed by the constructor for the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView tvTemp;

    @NonNull
    public final android.widget.TextView tvTime;

    @Bindable
    protected com.norbetro.wnlcx.data.net.response.Hour24 mViewModel;

    /**
     * The subclass passes its mapped views by position (image, temp, time), so this parameter
     * order must not change.
     */
    protected FragmentHomeHourItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView tvTemp, android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvTemp = tvTemp;
        this.tvTime = tvTime;
    }

    public abstract void setViewModel(@Nullable com.norbetro.wnlcx.data.net.response.Hour24 viewModel);

    @Nullable
    public com.norbetro.wnlcx.data.net.response.Hour24 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeHourItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_hour_item, root, attachToRoot);
    }

    @NonNull
    public static FragmentHomeHourItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with false returns the row detached, with no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_hour_item, null, false);
    }

    public static FragmentHomeHourItemBinding bind(@NonNull View view) {
        // The cast assumes the view came from fragment_home_hour_item.
        return (FragmentHomeHourItemBinding) bind(null, view, R.layout.fragment_home_hour_item);
    }
}
