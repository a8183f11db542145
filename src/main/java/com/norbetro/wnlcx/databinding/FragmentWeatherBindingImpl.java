/*
 * Binds the weather page: four LiveData values from WeatherViewModel fill the current temperature,
 * today's range, the date and the air ring, while region and isAuditing set the city title and the
 * test panel. Each setter and each LiveData change ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose mask
 * matches. The click listeners are built once in the constructor and attached on the full-rebind
 * pass; they read page and viewModel only when a click happens, so they act on whatever was set
 * last.
 */
package com.norbetro.wnlcx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.norbetro.wnlcx.BR;
import com.norbetro.wnlcx.R;
import com.norbetro.wnlcx.data.bean.Region;
import com.norbetro.wnlcx.data.net.response.Air;
import com.norbetro.wnlcx.data.net.response.Day30;
import com.norbetro.wnlcx.data.net.response.Hour24;
import com.norbetro.wnlcx.module.weather.WeatherFragment;
import com.norbetro.wnlcx.module.weather.WeatherViewModel;
import com.norbetro.wnlcx.module.weather.citylist.CityListActivity;
import com.norbetro.wnlcx.module.weather.day40.Day40Fragment;
import com.norbetro.wnlcx.utils.weather.RingChart;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import navigation.FragmentNavigator;

/**
 * Written by hand in the shape that the data binding compiler generates. The city title opens the
 * city list, the 40-day title opens the 40-day page, and the three 15-day switches set the display
 * mode of viewModel.dailyForecast (0 chart, 1 short list, 2 full list).
 */
public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views that sit directly in this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 16 to 30 in the bindings
     * array; slots 0 to 15 hold the tagged views that executeBindings updates.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bar, 16);
        sViewsWithIds.put(R.id.scroll, 17);
        sViewsWithIds.put(R.id.ad_hour, 18);
        sViewsWithIds.put(R.id.rv_hour, 19);
        sViewsWithIds.put(R.id.ad_day15, 20);
        sViewsWithIds.put(R.id.tv_day15, 21);
        sViewsWithIds.put(R.id.rv_day15, 22);
        sViewsWithIds.put(R.id.ad_day40, 23);
        sViewsWithIds.put(R.id.rv_day40, 24);
        sViewsWithIds.put(R.id.ad_air, 25);
        sViewsWithIds.put(R.id.ad_idx, 26);
        sViewsWithIds.put(R.id.rv_idx, 27);
        sViewsWithIds.put(R.id.ad_live, 28);
        sViewsWithIds.put(R.id.rv_live, 29);
        sViewsWithIds.put(R.id.rv_test, 30);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener forwards a fixed source id to _internalCallbackOnClick: 1 city, 2 chart mode,
     * 3 list mode, 4 more, 5 forty-day. They are created once, so every rebind reuses the same
     * instances.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public FragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 given to mapBindings is the array size and must cover the highest slot used,
        // which is 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; a wrong slot index either
        // throws ClassCastException or binds the wrong view. The 4 is the number of watched
        // LiveData fields, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4,
                (ATNativeAdView) bindings[25], (ATNativeAdView) bindings[20], (ATNativeAdView) bindings[23],
                (ATNativeAdView) bindings[18], (ATNativeAdView) bindings[26], (ATNativeAdView) bindings[28],
                (FrameLayout) bindings[16], (ImageView) bindings[6], (LinearLayout) bindings[15],
                (RingChart) bindings[11], (RecyclerView) bindings[22], (RecyclerView) bindings[24],
                (RecyclerView) bindings[19], (RecyclerView) bindings[27], (RecyclerView) bindings[29],
                (RecyclerView) bindings[30], (NestedScrollView) bindings[17], (TextView) bindings[14],
                (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[21], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivWeather.setTag(null);
        this.llTest.setTag(null);
        this.ringAir.setTag(null);
        this.tvAirTip.setTag(null);
        this.tvAirTop.setTag(null);
        this.tvAqi.setTag(null);
        this.tvCity.setTag(null);
        this.tvDate.setTag(null);
        this.tvDay40.setTag(null);
        this.tvModeChart.setTag(null);
        this.tvModeList.setTag(null);
        this.tvMore.setTag(null);
        this.tvRange.setTag(null);
        this.tvTemp.setTag(null);
        this.tvWeather.setTag(null);
        setRootTag(root);
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        mCallback3 = v -> _internalCallbackOnClick(3, v);
        mCallback4 = v -> _internalCallbackOnClick(4, v);
        mCallback5 = v -> _internalCallbackOnClick(5, v);
        // Runs after the field initializer, so the all-ones start value is replaced by the
        // full-rebind bit alone, and the first pass runs every block, including listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 on its own is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x100L;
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
        // An unknown id returns false so the caller can tell the variable is not in this layout; a
        // value of the wrong type fails at the cast.
        if (BR.page == variableId) {
            setPage((WeatherFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WeatherViewModel) variable);
        } else if (BR.isAuditing == variableId) {
            setIsAuditing((Boolean) variable);
        } else if (BR.region == variableId) {
            setRegion((Region) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable WeatherFragment page) {
        this.mPage = page;
        synchronized (this) {
            // No block in executeBindings tests 0x10, so a new page changes no view; the click
            // handler reads mPage at the moment of the click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WeatherViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The viewModel bit is part of all four LiveData masks, so setting a new model
            // re-registers every LiveData on the new instance on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setIsAuditing(@Nullable Boolean isAuditing) {
        this.mIsAuditing = isAuditing;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isAuditing);
        super.requestRebind();
    }

    @Override
    public void setRegion(@Nullable Region region) {
        this.mRegion = region;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.region);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields: 0 viewModel.hour, 1 viewModel.dayToday, 2 viewModel.date, 3 viewModel.air
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 3) {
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
            // The flags are copied and cleared under the lock and the views are updated outside
            // it, so a setter that runs in the meantime sets a bit for the following pass and its
            // change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherViewModel viewModel = mViewModel;
        Region region = mRegion;
        Hour24 hour = null;
        Day30 dayToday = null;
        String date = null;
        Air air = null;
        // Each mask joins the field bit with viewModel (0x20) and full rebind (0x100): 0x121 is
        // hour, 0x122 dayToday, 0x124 date, 0x128 air. Registration must run again whenever
        // viewModel changes so the observer follows the current LiveData. A null viewModel
        // registers null and leaves the value null.
        if ((dirtyFlags & 0x121L) != 0) {
            LiveData<Hour24> liveData = viewModel != null ? viewModel.getHour() : null;
            updateLiveDataRegistration(0, liveData);
            hour = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0x122L) != 0) {
            LiveData<Day30> liveData = viewModel != null ? viewModel.getDayToday() : null;
            updateLiveDataRegistration(1, liveData);
            dayToday = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0x124L) != 0) {
            LiveData<String> liveData = viewModel != null ? viewModel.getDate() : null;
            updateLiveDataRegistration(2, liveData);
            date = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0x128L) != 0) {
            LiveData<Air> liveData = viewModel != null ? viewModel.getAir() : null;
            updateLiveDataRegistration(3, liveData);
            air = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Temperature and icon need a non-empty temp, but the weather text shows whenever hour
            // exists. Example: temp "23" shows "23°"; an empty temp shows no text and passes
            // resource 0 to the image.
            boolean has = hour != null && !hour.getTemp().isEmpty();
            TextViewBindingAdapter.setText(this.tvTemp, has ? hour.getTemp() + "°" : null);
            TextViewBindingAdapter.setText(this.tvWeather, hour != null ? hour.getText() : null);
            this.ivWeather.setImageResource(has ? hour.getIconEx() : 0);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            boolean has = dayToday != null && !dayToday.getTempMax().isEmpty();
            // Only tempMax is checked for emptiness. Example: min "18" and max "25" give
            // "18~25°C".
            TextViewBindingAdapter.setText(this.tvRange, has ? dayToday.getTempMin() + "~" + dayToday.getTempMax() + "°C" : null);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, date);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // The ring rate falls back to 0f when there is no air, and the AQI text shows even
            // when empty; the top line and tip appear only for a non-empty AQI.
            boolean has = air != null && !air.getAqi().isEmpty();
            this.ringAir.setRate(air != null ? air.getRateEx() : 0f);
            TextViewBindingAdapter.setText(this.tvAqi, air != null ? air.getAqi() : null);
            TextViewBindingAdapter.setText(this.tvAirTop, has ? air.getTextTopEx() : null);
            TextViewBindingAdapter.setText(this.tvAirTip, has ? air.getTipEx() : null);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // the tests are hidden while the app is under review
            this.llTest.setVisibility(ViewDataBinding.safeUnbox(mIsAuditing) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            Drawable pin = null;
            // Only a local region gets the pin. Otherwise null is passed, which also clears a pin
            // left by an earlier region.
            if (region != null && region.isLocal()) {
                pin = AppCompatResources.getDrawable(this.tvCity.getContext(), R.drawable.ic_city_item_pin);
            }
            TextViewBindingAdapter.setText(this.tvCity, region != null ? region.getName() : null);
            // The pin is placed in the right-hand slot of the compound drawables.
            this.tvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, pin, null);
        }
        // Listeners are attached only on a full rebind because the instances never change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.tvCity.setOnClickListener(mCallback1);
            this.tvModeChart.setOnClickListener(mCallback2);
            this.tvModeList.setOnClickListener(mCallback3);
            this.tvMore.setOnClickListener(mCallback4);
            this.tvDay40.setOnClickListener(mCallback5);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both are read at click time, so a click that comes before they are set does nothing.
        WeatherFragment page = mPage;
        WeatherViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (page != null) {
                    new FragmentNavigator(page).startActivity(CityListActivity.class, null);
                }
                break;
            }
            case 2:
            case 3:
            case 4: {
                if (viewModel != null) {
                    // The day list is kept and only the mode changes, computed as sourceId minus
                    // 2: tvModeChart (2) gives 0, tvModeList (3) gives 1, tvMore (4) gives 2. With
                    // no current value, an empty list is stored with the mode. setValue must run
                    // on the main thread, which holds for click callbacks.
                    MutableLiveData<Pair<Integer, List<Day30>>> forecast = viewModel.getDailyForecast();
                    Pair<Integer, List<Day30>> value = forecast.getValue();
                    List<Day30> days = value != null ? value.getSecond() : Collections.<Day30>emptyList();
                    forecast.setValue(new Pair<>(sourceId - 2, days));
                }
                break;
            }
            case 5: {
                if (page != null) {
                    // Uses a new navigator around the current page and does nothing while page is
                    // null.
                    FragmentNavigator.startFragment(new FragmentNavigator(page), Day40Fragment.class);
                }
                break;
            }
        }
    }

    /**
     * flags: 0x1 viewModel.hour, 0x2 viewModel.dayToday, 0x4 viewModel.date, 0x8 viewModel.air,
     * 0x10 page, 0x20 viewModel, 0x40 isAuditing, 0x80 region, 0x100 full rebind
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
