// Stand-in for AndroidPicker (com.github.gzuliyujiang): the real library is not served by any
// registry. Year, month and day wheels within a range; a change of any wheel reports the date to the
// OnDateSelectedListener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DateWheelLayout extends BaseWheelLayout {
    private WheelView yearWheelView;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    private DateEntity startValue = DateEntity.target(1901, 1, 1);
    private DateEntity endValue = DateEntity.target(2099, 12, 31);
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) { super(context); }

    public DateWheelLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onInit(Context context) {
        yearWheelView = new WheelView(context);
        monthWheelView = new WheelView(context);
        dayWheelView = new WheelView(context);
        for (WheelView w : Arrays.asList(yearWheelView, monthWheelView, dayWheelView)) {
            addView(w, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected int provideLayoutRes() { return 0; }

    @Override
    protected List<WheelView> provideWheelViews() {
        return Arrays.asList(yearWheelView, monthWheelView, dayWheelView);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        if (startValue != null) this.startValue = startValue;
        if (endValue != null) this.endValue = endValue;
        List<Integer> years = new ArrayList<>();
        for (int y = this.startValue.getYear(); y <= this.endValue.getYear(); y++) years.add(y);
        yearWheelView.setData(years, 0);
        List<Integer> months = new ArrayList<>();
        // Every year gets all twelve months, and fillDays gives the whole month, whatever the
        // start and end dates are. The library narrows the months and days in the first and last
        // years of the range.
        for (int m = 1; m <= 12; m++) months.add(m);
        monthWheelView.setData(months, 0);
        fillDays(1);
        if (defaultValue != null) setDefaultValue(defaultValue);
    }

    public void setDefaultValue(DateEntity date) {
        if (yearWheelView.getData().isEmpty()) setRange(null, null, null);
        yearWheelView.setDefaultPosition(date.getYear() - startValue.getYear());
        monthWheelView.setDefaultPosition(date.getMonth() - 1);
        fillDays(date.getDay());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    public int getSelectedYear() { return yearWheelView.<Integer>getCurrentItem(); }

    public int getSelectedMonth() { return monthWheelView.<Integer>getCurrentItem(); }

    public int getSelectedDay() { return dayWheelView.<Integer>getCurrentItem(); }

    public WheelView getYearWheelView() { return yearWheelView; }

    public WheelView getMonthWheelView() { return monthWheelView; }

    public WheelView getDayWheelView() { return dayWheelView; }

    private void fillDays(int day) {
        int year = yearWheelView.getData().isEmpty() ? startValue.getYear() : getSelectedYear();
        int month = monthWheelView.getData().isEmpty() ? 1 : getSelectedMonth();
        int count = java.time.YearMonth.of(year, month).lengthOfMonth();
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= count; d++) days.add(d);
        dayWheelView.setData(days, Math.min(day, count) - 1);
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view != dayWheelView) fillDays(getSelectedDay());
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
