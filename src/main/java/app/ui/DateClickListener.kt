package app.ui

import android.view.View
import com.norbetro.wnlcx.data.bean.DateData
import view.transition.ViewPairCallback

/** Callback for date items that takes no action. */
class DateClickListener : ViewPairCallback<Any> {

    override fun onSharedElement(parent: View, view: View, item: Any) {
        val data: DateData = item as DateData
    }
}
