/*
 * Callback given a screen view, an entry view and an extra object.
 */
package view.transition;

import android.view.View;

public interface ViewPairCallback<T> {
    void onSharedElement(View screenView, View entryView, Object extra);
}
