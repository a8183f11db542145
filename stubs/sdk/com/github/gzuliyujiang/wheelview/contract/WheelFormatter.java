// Stand-in for AndroidPicker (com.github.gzuliyujiang): the real library is not served by any
// registry. Item -> shown text of a WheelView.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
