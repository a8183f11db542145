package app.calendar.ui

import app.utils.OnLunarDateSelectedListener
import com.norbetro.wnlcx.data.bean.DateLunarEntity
import kotlin.jvm.internal.Ref
import o6.d_2

class LunarDateSelectListener(private val fromYmdLunar: Ref.ObjectRef<d_2>) : OnLunarDateSelectedListener {
    override fun onDateSelected(bean: DateLunarEntity) {
        // Only records the pick; nothing is applied until confirm is pressed.
        fromYmdLunar.element = d_2(bean.year, bean.moth, bean.day, 0)
    }
}
