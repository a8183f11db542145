/*
 * Sets up the date dialog: full width, a 0.42 height ratio, pinned to the bottom, with its layout
 * and style, then hands view binding to BindDialogAction. The dialog itself is passed along so
 * that the tab listeners can reach its context for drawables.
 */
package app.calendar.ui

import android.view.Gravity
import androidx.fragment.app.DialogFragment
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.DateLunarEntity
import com.norbetro.wnlcx.databinding.DialogSelectTimeSolorBinding
import com.norbetro.wnlcx.module.calendar.CalenderFragment
import kotlin.jvm.internal.Ref
import com.nlf.calendar.Solar

class ShowDialogInitializer(
    private val lunarEntity: DateLunarEntity?,
    private val calenderFragment: CalenderFragment,
    private val selectedSolarBlock: () -> Unit,
    private val selectedLunarBlock: (Solar) -> Unit,
    private val fromYmdLunar:Ref.ObjectRef<Solar>,
) : Function1<CommonBindDialog<DialogSelectTimeSolorBinding>, Unit> {

    override fun invoke(dialog: CommonBindDialog<DialogSelectTimeSolorBinding>) {
        dialog.setWidthRatio(1.0f)
        dialog.setHeightRatio(0.42f)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setResId(R.layout.dialog_select_time_solor)
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.im_dialog)
        // lunarEntity, the callbacks and fromYmdLunar are passed to the binder unchanged.
        dialog.setBindView(BindDialogAction(
            lunarEntity,
            calenderFragment,
            selectedSolarBlock,
            selectedLunarBlock,
            fromYmdLunar,
            dialog
        ))
    }
}
