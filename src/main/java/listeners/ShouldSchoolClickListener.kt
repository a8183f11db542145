/*
 * Starts AuspiciousDayFragment for a picked school item. The passed Bundle holds the view-model's
 * shouldDay and the picked ItemDay, both as parcelables.
 */
package listeners

import android.os.Bundle
import android.view.View
import com.norbetro.wnlcx.data.bean.ItemDay
import com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayFragment
import com.norbetro.wnlcx.module.almanac.should.ShouldFragment
import view.transition.ViewPairCallback

class ShouldSchoolClickListener(private val fragment: ShouldFragment) :
    ViewPairCallback<ItemDay> {
    override fun onSharedElement(itemView: View, view: View, item: Any) {
        val bundle = Bundle().apply {
            putParcelable("should_auspicious_day", fragment.viewModel.shouldDay)
            // An item of any other type throws ClassCastException here.
            putParcelable("should_auspicious_day_text", item as ItemDay)
        }
        AuspiciousDayFragment.Launcher.start(fragment, bundle)
    }
}
