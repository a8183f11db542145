package com.github.gzuliyujiang.wheelview.contract;

/** Stand-in for AndroidPicker's WheelFormatter (not served by any registry): item -> shown text. */
public interface WheelFormatter {
    String formatItem(Object item);
}
