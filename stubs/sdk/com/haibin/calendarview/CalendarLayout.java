package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for com.haibin:calendarview's CalendarLayout (not served by any registry): the vertical
 * container holding the CalendarView and its content view; no folding.
 */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) { this(context, null); }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
