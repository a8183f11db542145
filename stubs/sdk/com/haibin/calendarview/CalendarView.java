// Stand-in for com.haibin:calendarview (com.haibin.calendarview): the real library is not served by
// any registry. The members the app calls: a month grid (7 columns x 6 weeks, Sunday first) whose
// cells show the day, its lunar / festival / solar-term text (cn.6tail lunar) or a scheme mark added
// by addSchemeDate (e.g. "休"); a tap selects a day and reports it to the OnCalendarSelectListener,
// scrollToCalendar shows and selects a date.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no minimum or maximum date, so any tapped cell is
         * selected. The library calls this for a tapped day outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Map<Calendar, Calendar> schemes = new HashMap<>();
    private final TextView[] cells = new TextView[42];
    private final Calendar[] cellDays = new Calendar[42];
    private OnCalendarSelectListener listener;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) { this(context, null); }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            week.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(week);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                final int index = r * 7 + c;
                TextView t = new TextView(context);
                t.setGravity(Gravity.CENTER);
                t.setTextColor(Color.BLACK);
                t.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(cellDays[index], true);
                    }
                });
                cells[index] = t;
                row.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row);
        }
        Solar today = new Solar();
        selected = day(today.getYear(), today.getMonth(), today.getDay());
        showMonth(selected.getYear(), selected.getMonth());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar, calendar);
        showMonth(shownYear, shownMonth);
    }

    /**
     * smoothScroll is ignored: the target month is redrawn at once, where the library animates the
     * scroll when it is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(day(year, month, day), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        Solar first = Solar.fromYmd(year, month, 1);
        Solar start = first.next(-first.getWeek());
        for (int i = 0; i < 42; i++) {
            Solar s = start.next(i);
            Calendar c = day(s.getYear(), s.getMonth(), s.getDay());
            cellDays[i] = c;
            Calendar scheme = schemes.get(c);
            String sub = scheme != null && scheme.hasScheme() ? scheme.getScheme() : label(c);
            TextView t = cells[i];
            t.setText(c.getDay() + "\n" + sub);
            t.setAlpha(s.getMonth() == month ? 1f : 0.4f);
            t.setTextColor(scheme != null && scheme.hasScheme() ? scheme.getSchemeColor() : Color.BLACK);
            t.setBackgroundColor(c.equals(selected) ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
        }
    }

    private static String label(Calendar c) {
        if (!c.getGregorianFestival().isEmpty()) return c.getGregorianFestival();
        if (!c.getTraditionFestival().isEmpty()) return c.getTraditionFestival();
        if (!c.getSolarTerm().isEmpty()) return c.getSolarTerm();
        return c.getLunar();
    }

    private static Calendar day(int year, int month, int d) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(d);
        Solar solar = Solar.fromYmd(year, month, d);
        Lunar lunar = solar.getLunar();
        c.setLunar(lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese());
        c.setSolarTerm(lunar.getJieQi());
        List<String> festivals = solar.getFestivals();
        c.setGregorianFestival(festivals.isEmpty() ? "" : festivals.get(0));
        List<String> lunarFestivals = lunar.getFestivals();
        c.setTraditionFestival(lunarFestivals.isEmpty() ? "" : lunarFestivals.get(0));
        return c;
    }
}
