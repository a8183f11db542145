package com.github.gzuliyujiang.wheelpicker.contract;

/** Stand-in for AndroidPicker's OnDateSelectedListener (not served by any registry). */
public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
