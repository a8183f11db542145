/*
 * Rebuilds the fragment's rvDay15 RecyclerView for a display mode and a day list passed together
 * as a pair. Mode 0 shows a horizontal chart whose line-chart decoration gets each day's minimum
 * and maximum. Any other mode shows a vertical list and removes the first item decoration. The
 * list is submitted to the new adapter before that adapter is attached.
 */
package app.weather.fetch

import android.graphics.Point
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.module.weather.ChartDayAdapter
import com.norbetro.wnlcx.module.weather.ListDayAdapter
import com.norbetro.wnlcx.module.weather.WeatherFragment
import com.norbetro.wnlcx.utils.weather.LineChartDecoration

class ChartUpdateLambda(private val fragment: WeatherFragment) : (Pair<Int, List<Day30>>) -> Unit {

    override fun invoke(pair: Pair<Int, List<Day30>>) {
        val rvDay15 = fragment.mViewBinding.rvDay15
        rvDay15.layoutParams = rvDay15.layoutParams as ConstraintLayout.LayoutParams
        fragment.mViewBinding.rvDay15.layoutManager = LinearLayoutManager(
            fragment.requireContext(),
            if (pair.first == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
            false
        )
        val recyclerView = fragment.mViewBinding.rvDay15
        val adapter: ListAdapter<Day30, BaseViewHolder<ViewDataBinding>>
        val list: List<Day30>
        if (pair.first == 0) {
            adapter = ChartDayAdapter(ListHelper.getSimpleItemCallback())
            // Reuse the existing chart decoration, or add a new one when there is none
            val decoration = runCatching {
                // A missing index 0 or a decoration of another type both throw here, so either
                // case falls through to getOrElse and adds a fresh decoration.
                fragment.mViewBinding.rvDay15.getItemDecorationAt(0) as LineChartDecoration
            }.getOrElse {
                LineChartDecoration(fragment.mViewBinding.rvDay15).also { created ->
                    fragment.mViewBinding.rvDay15.addItemDecoration(created)
                }
            }
            // Each point is (tempMin, tempMax) as ints, and text that is not an integer becomes 0:
            // "12" and "20" give Point(12, 20), while "n/a" and "20" give Point(0, 20).
            decoration.points = pair.second.map { day ->
                Point(day.tempMin.toIntOrNull() ?: 0, day.tempMax.toIntOrNull() ?: 0)
            }
            // Forces the decorations to redraw so the chart shows the new points.
            decoration.recyclerView.invalidateItemDecorations()
            list = pair.second
        } else {
            adapter = ListDayAdapter(ListHelper.getSimpleItemCallback())
            // This throws when the view has no decoration, and runCatching swallows that, so
            // switching to list mode works either way.
            runCatching { fragment.mViewBinding.rvDay15.removeItemDecorationAt(0) }
            // Mode 1 keeps only the first 4 days; every other list mode keeps them all.
            list = pair.second.take(if (pair.first == 1) 4 else Int.MAX_VALUE)
        }
        adapter.submitList(list)
        recyclerView.adapter = adapter
    }
}
