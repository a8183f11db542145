package picker

import com.norbetro.wnlcx.data.bean.DateLunarEntity

/**
 * Listener of utils.LuanDateWheelLayout: gets the picked date (solar year/moth/day plus the lunar
 * labels).
 */
interface OnDateSelectedListener {
    fun onDateSelected(bean: DateLunarEntity)
}
