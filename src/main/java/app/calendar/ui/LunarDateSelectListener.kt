/*
 * Keeps the latest lunar wheel pick as a Solar in the shared reference that the confirm listener
 * reads later.
 */
package app.calendar.ui

import picker.OnDateSelectedListener
import com.norbetro.wnlcx.data.bean.DateLunarEntity
import kotlin.jvm.internal.Ref
import com.nlf.calendar.Solar

class LunarDateSelectListener(private val fromYmdLunar: Ref.ObjectRef<Solar>) : OnDateSelectedListener {
    override fun onDateSelected(bean: DateLunarEntity) {
        fromYmdLunar.element = Solar(bean.year, bean.moth, bean.day)
    }
}
