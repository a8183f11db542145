/*
 * Declares the binding for the activity_city_item layout. It holds the tvName TextView and a
 * Region view model. Static inflate and bind methods return whichever concrete subclass
 * DataBindingUtil maps to R.layout.activity_city_item. setViewModel is left abstract, so the
 * subclass decides how a new Region reaches the view, while getViewModel returns the stored field,
 * which stays null until a setter runs.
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
 * Written by hand in the shape that the data binding compiler generates, for layout activity_city_item
 * (variable viewModel: com.norbetro.wnlcx.data.bean.Region).
 */
public abstract class ActivityCityItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvName;

    @Bindable
    protected com.norbetro.wnlcx.data.bean.Region mViewModel;

    protected ActivityCityItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        // tvName is final and comes from the subclass's view lookup, so it points at the same
        // TextView for the life of the binding.
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable com.norbetro.wnlcx.data.bean.Region viewModel);

    @Nullable
    public com.norbetro.wnlcx.data.bean.Region getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is the concrete binding class that DataBindingUtil registers for this layout
        // id. attachToRoot keeps its LayoutInflater meaning.
        return DataBindingUtil.inflate(inflater, R.layout.activity_city_item, root, attachToRoot);
    }

    @NonNull
    public static ActivityCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_city_item, null, false);
    }

    public static ActivityCityItemBinding bind(@NonNull View view) {
        // With a null component, no DataBindingComponent is used. The cast holds because the
        // layout id selects this binding type.
        return (ActivityCityItemBinding) bind(null, view, R.layout.activity_city_item);
    }
}
