/*
 * Declares the typed handle for the weather tab layout. It holds public final references to six
 * native ad views, six RecyclerViews, a RingChart, a NestedScrollView and a set of text and image
 * views. It also holds four bindable inputs (page, viewModel, isAuditing, region) and static
 * factories for inflating or attaching fragment_weather. The constructor only stores what its
 * caller passes, so a subclass must map the views and hand them over in parameter order. The
 * setters are abstract, leaving that subclass to decide how each input schedules a rebind, while
 * each getter returns the last value stored in its field.
 */
package com.norbetro.wnlcx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.data.bean.Region;
import com.norbetro.wnlcx.module.weather.WeatherFragment;
import com.norbetro.wnlcx.module.weather.WeatherViewModel;
import com.norbetro.wnlcx.utils.weather.RingChart;

/**
 * Written by hand in the shape that the data binding compiler generates, for layout fragment_weather:
 * the weather tab of the chosen city (variables page, viewModel, isAuditing, region).
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
    /**
     * These are six native ad views; like every view field below, each is set once by the
     * constructor and never reassigned.
     */
    @NonNull public final ATNativeAdView adAir;
    @NonNull public final ATNativeAdView adDay15;
    @NonNull public final ATNativeAdView adDay40;
    @NonNull public final ATNativeAdView adHour;
    @NonNull public final ATNativeAdView adIdx;
    @NonNull public final ATNativeAdView adLive;
    @NonNull public final FrameLayout flBar;
    @NonNull public final ImageView ivWeather;
    @NonNull public final LinearLayout llTest;
    @NonNull public final RingChart ringAir;
    /**
     * This class sets no adapter or layout manager on any of the six RecyclerViews.
     */
    @NonNull public final RecyclerView rvDay15;
    @NonNull public final RecyclerView rvDay40;
    @NonNull public final RecyclerView rvHour;
    @NonNull public final RecyclerView rvIdx;
    @NonNull public final RecyclerView rvLive;
    @NonNull public final RecyclerView rvTest;
    @NonNull public final NestedScrollView scroll;
    @NonNull public final TextView tvAirTip;
    @NonNull public final TextView tvAirTop;
    @NonNull public final TextView tvAqi;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvDay15;
    @NonNull public final TextView tvDay40;
    @NonNull public final TextView tvModeChart;
    @NonNull public final TextView tvModeList;
    @NonNull public final TextView tvMore;
    @NonNull public final TextView tvRange;
    @NonNull public final TextView tvTemp;
    @NonNull public final TextView tvWeather;

    @Bindable protected WeatherFragment mPage;
    @Bindable protected WeatherViewModel mViewModel;
    /**
     * The field is a boxed Boolean, so it can be null as well as true or false, and code reading
     * it has to allow for null.
     */
    @Bindable protected Boolean mIsAuditing;
    /**
     * Like the other three inputs, this is written only through a subclass's setter and returned
     * unchanged by its getter.
     */
    @Bindable protected Region mRegion;

    /**
     * Parameters are in alphabetical order of field name. The caller must pass its mapped views in
     * exactly this order, since many share a type and a swap would still compile.
     */
    protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ATNativeAdView adAir, ATNativeAdView adDay15, ATNativeAdView adDay40, ATNativeAdView adHour,
            ATNativeAdView adIdx, ATNativeAdView adLive, FrameLayout flBar, ImageView ivWeather, LinearLayout llTest,
            RingChart ringAir, RecyclerView rvDay15, RecyclerView rvDay40, RecyclerView rvHour, RecyclerView rvIdx,
            RecyclerView rvLive, RecyclerView rvTest, NestedScrollView scroll, TextView tvAirTip, TextView tvAirTop,
            TextView tvAqi, TextView tvCity, TextView tvDate, TextView tvDay15, TextView tvDay40, TextView tvModeChart,
            TextView tvModeList, TextView tvMore, TextView tvRange, TextView tvTemp, TextView tvWeather) {
        // _localFieldCount tells the base how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.adAir = adAir;
        this.adDay15 = adDay15;
        this.adDay40 = adDay40;
        this.adHour = adHour;
        this.adIdx = adIdx;
        this.adLive = adLive;
        this.flBar = flBar;
        this.ivWeather = ivWeather;
        this.llTest = llTest;
        this.ringAir = ringAir;
        this.rvDay15 = rvDay15;
        this.rvDay40 = rvDay40;
        this.rvHour = rvHour;
        this.rvIdx = rvIdx;
        this.rvLive = rvLive;
        this.rvTest = rvTest;
        this.scroll = scroll;
        this.tvAirTip = tvAirTip;
        this.tvAirTop = tvAirTop;
        this.tvAqi = tvAqi;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvDay15 = tvDay15;
        this.tvDay40 = tvDay40;
        this.tvModeChart = tvModeChart;
        this.tvModeList = tvModeList;
        this.tvMore = tvMore;
        this.tvRange = tvRange;
        this.tvTemp = tvTemp;
        this.tvWeather = tvWeather;
    }

    public abstract void setPage(@Nullable WeatherFragment page);

    @Nullable
    public WeatherFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable WeatherViewModel viewModel);

    @Nullable
    public WeatherViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setIsAuditing(@Nullable Boolean isAuditing);

    @Nullable
    public Boolean getIsAuditing() {
        return mIsAuditing;
    }

    public abstract void setRegion(@Nullable Region region);

    @Nullable
    public Region getRegion() {
        return mRegion;
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent supplies layout params but the view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weather, root, attachToRoot);
    }

    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned detached and without parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_weather, null, false);
    }

    public static FragmentWeatherBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from fragment_weather.
        return (FragmentWeatherBinding) bind(null, view, R.layout.fragment_weather);
    }
}
