/*
 * Declares the typed view fields and the three bindable variables of the forty-day page: region,
 * page and viewModel. The setters are left abstract; an implementation must store the value, flag
 * it dirty and request a rebind. The static inflate and bind methods go through DataBindingUtil
 * with layout fragment_weather_day40 and return the binding created for that layout.
 */
package com.norbetro.wnlcx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.data.bean.Region;
import com.norbetro.wnlcx.module.weather.day40.Day40Fragment;
import com.norbetro.wnlcx.module.weather.day40.Day40ViewModel;

/**
 * Written by hand in the shape that the data binding compiler generates, for layout
 * fragment_weather_day40: recyclerView (id tv_40_2) lists the days, rvMonth (tv_40) is the month
 * grid under the week names of rvWeek (tv_40_1).
 */
public abstract class FragmentWeatherDay40Binding extends ViewDataBinding {
    /**
     * The view fields are final and are set once by the constructor from views the subclass has
     * already located.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvMonth;

    @NonNull
    public final RecyclerView rvWeek;

    @NonNull
    public final TextView tvTitle;

    /**
     * The bindable fields are written only by the subclass setters; each getter returns the last
     * value set, or null before the first set.
     */
    @Bindable
    protected Region mRegion;

    @Bindable
    protected Day40Fragment mPage;

    @Bindable
    protected Day40ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the view arguments
     * must come in this order.
     */
    protected FragmentWeatherDay40Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView recyclerView, RecyclerView rvMonth, RecyclerView rvWeek, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rvMonth = rvMonth;
        this.rvWeek = rvWeek;
        this.tvTitle = tvTitle;
    }

    public abstract void setRegion(@Nullable Region region);

    @Nullable
    public Region getRegion() {
        return mRegion;
    }

    public abstract void setPage(@Nullable Day40Fragment page);

    @Nullable
    public Day40Fragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable Day40ViewModel viewModel);

    @Nullable
    public Day40ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWeatherDay40Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; root may be null only when
        // attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weather_day40, root, attachToRoot);
    }

    @NonNull
    public static FragmentWeatherDay40Binding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the overload above with a null root and attachToRoot false, so the view has
        // no parent yet.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weather_day40, null, false);
    }

    public static FragmentWeatherDay40Binding bind(@NonNull View view) {
        // Uses a null binding component and casts the result; the view must be the root of this
        // layout.
        return (FragmentWeatherDay40Binding) bind(null, view, R.layout.fragment_weather_day40);
    }
}
