/*
 * Implements the city-picker binding with dirty bits: setters and LiveData changes OR bits into
 * mDirtyFlags and request a rebind, and executeBindings takes and clears them under the lock, then
 * refreshes only the groups whose bits are set. Three view-model LiveData are registered as local
 * fields 0 to 2, so a new value re-marks its group. Clicks on back and on the location text reach
 * _internalCallbackOnClick with ids 1 and 2 and are forwarded to the page.
 */
package com.norbetro.wnlcx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.data.bean.Region;
import com.norbetro.wnlcx.module.weather.citylist.city.CityActivity;
import com.norbetro.wnlcx.module.weather.citylist.city.CityViewModel;

import java.util.List;

import kotlin.Pair;

/**
 * Written by hand in the shape that the data binding compiler generates. The search box writes
 * viewModel.queryFlow (the binding's inverse direction); the search hits replace the lists while a
 * query is on; the drilled-into region replaces the provinces while one is open.
 */
public class ActivityCityBindingImpl extends ActivityCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rv_hot is found by its id and placed at index 8 of the bindings array.
        sViewsWithIds.put(R.id.rv_hot, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Runs after every edit and forwards the text, null turned into an empty string, to queryFlow;
     * nothing happens while no view model is set.
     */
    private final TextViewBindingAdapter.AfterTextChanged etSearchAfterTextChanged = s -> {
        CityViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.getQueryFlow().setValue(s == null ? "" : s.toString());
        }
    };

    public ActivityCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, indexes 0 to 8 as cast by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index map: 2 search box, 1 back, 8 hot list, 5 provinces, 7 query results, 6 region
        // list, 3 scroll area, 4 location text; 3 is the number of LiveData slots.
        super(bindingComponent, root, 3,
                (EditText) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[8],
                (RecyclerView) bindings[5], (RecyclerView) bindings[7], (RecyclerView) bindings[6],
                (NestedScrollView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearch.setTag(null);
        this.ivBack.setTag(null);
        this.rvProvince.setTag(null);
        this.rvQuery.setTag(null);
        this.rvRegion.setTag(null);
        this.scroll.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 pick the branch in _internalCallbackOnClick.
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        // Marks a full rebind so the first pass installs listeners and fills every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, yet each group mask in executeBindings includes 0x20, so every
            // group runs; for example 0x20 & 0x31 is nonzero.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.page == variableId) {
            setPage((CityActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CityViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable CityActivity page) {
        this.mPage = page;
        synchronized (this) {
            // 0x8 is in no group mask, so a new page takes effect only when a later click reads
            // mPage.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in all three LiveData masks, so a new view model re-registers every source
            // and refreshes their views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields: 0 viewModel.selectedRegion, 1 viewModel.searchResults, 2 viewModel.regionPair
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 2) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under the lock means a change arriving mid-bind sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CityViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<Region> liveData = viewModel != null ? viewModel.getSelectedRegion() : null;
            // Registering replaces whatever source slot 0 held, so switching view models stops
            // listening to the old LiveData.
            updateLiveDataRegistration(0, liveData);
            Region region = liveData != null ? liveData.getValue() : null;
            // Until a region is known, the locating string is shown instead.
            TextViewBindingAdapter.setText(this.tvLocation, region != null
                    ? region.getName() : this.tvLocation.getContext().getString(R.string.weather_city_locating));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<List<Pair<String, Region>>> liveData = viewModel != null ? viewModel.getSearchResults() : null;
            updateLiveDataRegistration(1, liveData);
            // Any non-null list, even an empty one, counts as searching: the scroll area hides and
            // the results list shows.
            boolean searching = liveData != null && liveData.getValue() != null;
            this.scroll.setVisibility(searching ? View.GONE : View.VISIBLE);
            this.rvQuery.setVisibility(searching ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<Pair<List<Region>, List<Region>>> liveData = viewModel != null ? viewModel.getRegionPair() : null;
            updateLiveDataRegistration(2, liveData);
            Pair<List<Region>, List<Region>> pair = liveData != null ? liveData.getValue() : null;
            // The region list opens only for a non-empty first list; a null pair or empty first
            // list keeps the provinces visible.
            boolean open = pair != null && pair.getFirst() != null && !pair.getFirst().isEmpty();
            this.rvProvince.setVisibility(open ? View.GONE : View.VISIBLE);
            this.rvRegion.setVisibility(open ? View.VISIBLE : View.GONE);
        }
        // Listeners are installed only on a full rebind, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.tvLocation.setOnClickListener(mCallback2);
            // Only the after-change hook is passed; the other hooks stay empty.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, etSearchAfterTextChanged, null);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CityActivity page = mPage;
        // Clicks arriving before setPage, or after the page is cleared, are ignored.
        if (page == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                page.onBackPressed();
                break;
            case 2:
                page.onLocationClick(callbackArg_0);
                break;
        }
    }

    /**
     * flags: 0x1 viewModel.selectedRegion, 0x2 viewModel.searchResults, 0x4 viewModel.regionPair,
     * 0x8 page, 0x10 viewModel, 0x20 full rebind
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
