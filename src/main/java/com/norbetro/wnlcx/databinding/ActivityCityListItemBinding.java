/*
 * Declares the binding for one saved-city row. It exposes the image, ivDel and tvName views, plus
 * two bindable inputs: a Kotlin Pair of Region and Hour24, and a boolean edit flag. The setters
 * are abstract, so the subclass decides how the inputs reach the views. The getters return the
 * stored values. Rows are created through the single inflate overload, which takes a parent and an
 * attach flag, or through bind on an existing view.
 */
package com.norbetro.wnlcx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.data.bean.Region;
import com.norbetro.wnlcx.data.net.response.Hour24;

import kotlin.Pair;

/**
 * Written by hand in the shape that the data binding compiler generates, for layout
 * activity_city_list_item: a saved city with its current hour, and the edit mode of the list.
 */
public abstract class ActivityCityListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final TextView tvName;

    /**
     * In the Pair, first is the Region and second is the Hour24 for that city.
     */
    @Bindable
    protected Pair<Region, Hour24> mViewModel;

    /**
     * Being a primitive, the edit flag reads false until setIsEdit is called. The view model, by
     * contrast, reads null.
     */
    @Bindable
    protected boolean mIsEdit;

    protected ActivityCityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView image, ImageView ivDel, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        // The three view references are final and are assigned once here, in the order the
        // constructor receives them.
        this.image = image;
        this.ivDel = ivDel;
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable Pair<Region, Hour24> viewModel);

    @Nullable
    public Pair<Region, Hour24> getViewModel() {
        return mViewModel;
    }

    public abstract void setIsEdit(boolean isEdit);

    public boolean getIsEdit() {
        return mIsEdit;
    }

    @NonNull
    public static ActivityCityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent is required by signature. With attachToRoot false, the row is returned
        // unattached, as a RecyclerView adapter needs.
        return DataBindingUtil.inflate(inflater, R.layout.activity_city_list_item, root, attachToRoot);
    }

    public static ActivityCityListItemBinding bind(@NonNull View view) {
        // A null component means no DataBindingComponent is used. The cast relies on the layout id
        // selecting this binding type.
        return (ActivityCityListItemBinding) bind(null, view, R.layout.activity_city_list_item);
    }
}
