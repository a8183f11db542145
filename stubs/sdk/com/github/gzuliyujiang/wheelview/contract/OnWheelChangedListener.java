// Stand-in for AndroidPicker (com.github.gzuliyujiang): the real library is not served by any
// registry. Hears a WheelView's changes; the stand-in only ever calls onWheelSelected.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelScrolled(WheelView view, int offset);

    void onWheelSelected(WheelView view, int position);

    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelLoopFinished(WheelView view);
}
