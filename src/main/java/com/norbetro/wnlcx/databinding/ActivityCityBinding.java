/*
 * Declares the views and variables of the city-picker layout for the implementing binding to fill.
 * The constructor receives each view already located in the inflated layout. setPage and
 * setViewModel are left to the subclass, which stores into mPage and mViewModel and schedules a
 * rebind, while the getters read those fields back. inflate and bind go through DataBindingUtil
 * with the activity_city layout id.
 */
package com.norbetro.wnlcx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.module.weather.citylist.city.CityActivity;
import com.norbetro.wnlcx.module.weather.citylist.city.CityViewModel;

/**
 * Written by hand in the shape that the data binding compiler generates, for layout activity_city:
 * the city search (etSearch, rvQuery), the located city (tvLocation), the hot cities (rvHot), the
 * provinces (rvProvince) and the region drilled into (rvRegion).
 */
public abstract class ActivityCityBinding extends ViewDataBinding {
    @NonNull public final EditText etSearch;
    @NonNull public final ImageView ivBack;
    @NonNull public final RecyclerView rvHot;
    @NonNull public final RecyclerView rvProvince;
    @NonNull public final RecyclerView rvQuery;
    @NonNull public final RecyclerView rvRegion;
    @NonNull public final NestedScrollView scroll;
    @NonNull public final TextView tvLocation;

    /**
     * Bindable marks these as variables whose changes are announced with BR.page and BR.viewModel.
     */
    @Bindable protected CityActivity mPage;
    @Bindable protected CityViewModel mViewModel;

    /**
     * _localFieldCount is how many observed sources the subclass registers;
     * ActivityCityBindingImpl passes 3.
     */
    protected ActivityCityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch,
                                  ImageView ivBack, RecyclerView rvHot, RecyclerView rvProvince, RecyclerView rvQuery,
                                  RecyclerView rvRegion, NestedScrollView scroll, TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.rvHot = rvHot;
        this.rvProvince = rvProvince;
        this.rvQuery = rvQuery;
        this.rvRegion = rvRegion;
        this.scroll = scroll;
        this.tvLocation = tvLocation;
    }

    public abstract void setPage(@Nullable CityActivity page);

    /**
     * Null until setPage has been called.
     */
    @Nullable
    public CityActivity getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable CityViewModel viewModel);

    @Nullable
    public CityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_city, root, attachToRoot);
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_city, null, false);
    }

    /**
     * The view must have been inflated from activity_city, since bind checks it against that
     * layout id.
     */
    public static ActivityCityBinding bind(@NonNull View view) {
        return (ActivityCityBinding) bind(null, view, R.layout.activity_city);
    }
}
