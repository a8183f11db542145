// Stand-in for AndroidPicker (com.github.gzuliyujiang): the real library is not served by any
// registry. Gets the date a DateWheelLayout's wheels show.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
