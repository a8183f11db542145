/*
 * Declares the binding for a single-title item: one TextView, the weather.TestItem model held for
 * binding, and factories that inflate fragment_home_test_item or attach to an existing view.
 * FragmentHomeTestItemBindingImpl in this package provides setViewModel and the binding pass.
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
 * Written by hand in the shape that the data binding compiler generates, for layout fragment_home_test_item
 * (variable viewModel: weather.TestItem).
 */
public abstract class FragmentHomeTestItemBinding extends ViewDataBinding {

    /**
     * This reference is final and assigned once by the constructor.
     */
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected weather.TestItem mViewModel;

    /**
     * The subclass calls this with the title view taken from its mapped slot 1.
     */
    protected FragmentHomeTestItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable weather.TestItem viewModel);

    @Nullable
    public weather.TestItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeTestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_test_item, root, attachToRoot);
    }

    @NonNull
    public static FragmentHomeTestItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the item detached, with no parent and no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_test_item, null, false);
    }

    public static FragmentHomeTestItemBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from fragment_home_test_item.
        return (FragmentHomeTestItemBinding) bind(null, view, R.layout.fragment_home_test_item);
    }
}
