// Stand-in for AndroidPicker (com.github.gzuliyujiang): the real library is not served by any
// registry. Shows the current item of its data (through the formatter); a tap moves to the next
// item, setCurrentPosition selects one; both report onWheelSelected to the layout listening to it.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    private final List<Object> data = new ArrayList<>();
    private WheelFormatter formatter;
    private OnWheelChangedListener listener;
    private int currentPosition;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isEmpty()) setCurrentPosition((currentPosition + 1) % data.size());
            }
        });
    }

    public void setData(List<?> newData, int defaultPosition) {
        data.clear();
        if (newData != null) data.addAll(newData);
        setDefaultPosition(defaultPosition);
    }

    public void setData(List<?> newData) { setData(newData, 0); }

    public List<?> getData() { return data; }

    public void setDefaultPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        refresh();
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refresh();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) { this.listener = listener; }

    public int getCurrentPosition() { return currentPosition; }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() { return data.isEmpty() ? null : (T) data.get(currentPosition); }

    /** Selects the item at position as a finished scroll would, and reports it. */
    public void setCurrentPosition(int position) {
        setDefaultPosition(position);
        if (listener != null) listener.onWheelSelected(this, currentPosition);
    }

    public String formatItem(Object item) {
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    private void refresh() {
        setText(data.isEmpty() ? "" : formatItem(data.get(currentPosition)));
    }
}
