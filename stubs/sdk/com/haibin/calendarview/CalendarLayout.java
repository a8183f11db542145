// Stand-in for com.haibin:calendarview (com.haibin.calendarview): the real library is not served by
// any registry. The vertical container holding the CalendarView and its content view; no folding.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) { this(context, null); }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
