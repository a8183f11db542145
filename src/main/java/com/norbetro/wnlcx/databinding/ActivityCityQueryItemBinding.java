/*
 * Declares the binding for a search-result row. Its bindable input is a Pair of the query String
 * and the Region it matched. It declares no view fields, so callers reach views through getRoot().
 * setViewModel is abstract, and getViewModel returns the stored Pair, or null before one is set.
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
import com.norbetro.wnlcx.data.bean.Region;

import kotlin.Pair;

/**
 * Written by hand in the shape that the data binding compiler generates, for layout
 * activity_city_query_item: a search hit, paired with the query that found it.
 */
public abstract class ActivityCityQueryItemBinding extends ViewDataBinding {
    /**
     * In the Pair, first is the query text and second is the matching Region.
     */
    @Bindable
    protected Pair<String, Region> mViewModel;

    protected ActivityCityQueryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observable fields that ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable Pair<String, Region> viewModel);

    @Nullable
    public Pair<String, Region> getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCityQueryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the row and returns the concrete binding that DataBindingUtil maps to the
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_city_query_item, root, attachToRoot);
    }

    public static ActivityCityQueryItemBinding bind(@NonNull View view) {
        // A null component means no DataBindingComponent is used. The cast relies on the layout id
        // selecting this binding type.
        return (ActivityCityQueryItemBinding) bind(null, view, R.layout.activity_city_query_item);
    }
}
