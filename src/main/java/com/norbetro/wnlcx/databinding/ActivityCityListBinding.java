/*
 * Declares the binding for the activity_city_list layout. It exposes the RecyclerView and holds
 * two bindable variables: the CityListActivity page and the CityListViewModel. Both setters are
 * abstract, so the concrete subclass decides what storing them does. The getters return whatever
 * was stored last, or null before that. Both static inflate overloads and bind return the concrete
 * class that DataBindingUtil maps to R.layout.activity_city_list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.module.weather.citylist.CityListActivity;
import com.norbetro.wnlcx.module.weather.citylist.CityListViewModel;

/** Written by hand in the shape that the data binding compiler generates, for layout activity_city_list. */
public abstract class ActivityCityListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected CityListActivity mPage;

    @Bindable
    protected CityListViewModel mViewModel;

    protected ActivityCityListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RecyclerView reference is final, so callers can cache it for the life of the
        // binding.
        this.recyclerView = recyclerView;
    }

    public abstract void setPage(@Nullable CityListActivity page);

    @Nullable
    public CityListActivity getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable CityListViewModel viewModel);

    @Nullable
    public CityListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned root is not added to root, though root may still
        // supply layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_city_list, root, attachToRoot);
    }

    @NonNull
    public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root view gets no layout params from a container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_city_list, null, false);
    }

    public static ActivityCityListBinding bind(@NonNull View view) {
        // A null component means no DataBindingComponent is used. The cast relies on the layout id
        // selecting this binding type.
        return (ActivityCityListBinding) bind(null, view, R.layout.activity_city_list);
    }
}
