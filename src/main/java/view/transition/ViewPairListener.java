/*
 * Single-method listener given a region view and a target view.
 */
package view.transition;

import android.view.View;

public interface ViewPairListener<T> {
    void onPairMatched(View regionView, View toView);
}
