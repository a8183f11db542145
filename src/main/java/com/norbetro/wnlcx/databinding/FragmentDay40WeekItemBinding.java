/*
 * Declares the binding for fragment_day40_week_item, which exposes no view fields, only a String
 * viewModel. The concrete subclass writes that String into the layout's root text view.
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
 * Written by hand in the shape that the data binding compiler generates, for layout fragment_day40_week_item
 * (variable viewModel: java.lang.String).
 */
public abstract class FragmentDay40WeekItemBinding extends ViewDataBinding {

    @Bindable
    protected java.lang.String mViewModel;

    /**
     * The constructor takes no view arguments, because no child view of this layout is exposed.
     */
    protected FragmentDay40WeekItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation stores the String and schedules writing it to the root view.
     */
    public abstract void setViewModel(@Nullable java.lang.String viewModel);

    @Nullable
    public java.lang.String getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates through DataBindingUtil, and the result is cast to this class at the return.
     */
    @NonNull
    public static FragmentDay40WeekItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_day40_week_item, root, attachToRoot);
    }

    @NonNull
    public static FragmentDay40WeekItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_day40_week_item, null, false);
    }

    /**
     * Wraps an existing root of fragment_week_item-style layout fragment_day40_week_item, passing
     * a null component.
     */
    public static FragmentDay40WeekItemBinding bind(@NonNull View view) {
        return (FragmentDay40WeekItemBinding) bind(null, view, R.layout.fragment_day40_week_item);
    }
}
