/*
 * Base class for one row of the forty-day list, holding typed fields for the icon and four text
 * views plus a single bindable Day30 named viewModel. The static inflate and bind methods build
 * the row for layout fragment_weather_day40_item through DataBindingUtil. The subclass fills the
 * views from the Day30 passed to setViewModel.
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
 * Written by hand in the shape that the data binding compiler generates, for layout fragment_weather_day40_item
 * (variable viewModel: com.norbetro.wnlcx.data.net.response.Day30).
 */
public abstract class FragmentWeatherDay40ItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvTemp;

    @NonNull
    public final android.widget.TextView tvTextDay;

    @NonNull
    public final android.widget.TextView tvWeek;

    /**
     * Holds the last Day30 given to setViewModel; it is null before the first call.
     */
    @Bindable
    protected com.norbetro.wnlcx.data.net.response.Day30 mViewModel;

    /**
     * The subclass passes the views in this exact order, so swapping two parameters of the same
     * type would bind data to the wrong view without any error.
     */
    protected FragmentWeatherDay40ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView tvDate, android.widget.TextView tvTemp, android.widget.TextView tvTextDay, android.widget.TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvDate = tvDate;
        this.tvTemp = tvTemp;
        this.tvTextDay = tvTextDay;
        this.tvWeek = tvWeek;
    }

    public abstract void setViewModel(@Nullable com.norbetro.wnlcx.data.net.response.Day30 viewModel);

    @Nullable
    public com.norbetro.wnlcx.data.net.response.Day30 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWeatherDay40ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the row is inflated against root's layout parameters but not
        // added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weather_day40_item, root, attachToRoot);
    }

    @NonNull
    public static FragmentWeatherDay40ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters from the row's root are not resolved against a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weather_day40_item, null, false);
    }

    public static FragmentWeatherDay40ItemBinding bind(@NonNull View view) {
        // Casts the result of the base bind with a null component; the view must be the root of
        // this row layout.
        return (FragmentWeatherDay40ItemBinding) bind(null, view, R.layout.fragment_weather_day40_item);
    }
}
