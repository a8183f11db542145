/*
 * Draws two polylines with dots and °C labels over a horizontally scrolling RecyclerView, as an
 * item decoration. Each point gets one slot of the total scroll range, and the scroll offset is
 * subtracted from every x, so the curves move with the content. Every Point supplies two series:
 * its x values are drawn blue and its y values amber, both scaled against one shared minimum and
 * maximum. onDrawOver walks each series in consecutive pairs, drawing a segment plus the first
 * point's dot and label, then draws the last point on its own. linePaint is shared by segments,
 * dots and rings, so each step resets its stroke width and colour.
 */
package com.norbetro.wnlcx.utils.weather

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import density.dp2pxf as dpToPx
import density.sp2pxf as spToPx
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Drawing happens only when the list uses a LinearLayoutManager; with any other layout manager
 * nothing is drawn.
 */
class LineChartDecoration(val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private val strokeWidth = dpToPx(1, recyclerView.context)
    private val pointRadius = dpToPx(6, recyclerView.context)
    private val shadowRadius = dpToPx(4, recyclerView.context)


    /**
     * chartHeight and bottomMargin feed yPosition. Together with labelOffset they set the vertical
     * band the values occupy.
     */
    private val chartHeight = dpToPx(150, recyclerView.context)
    private val bottomMargin = dpToPx(100, recyclerView.context)
    /**
     * This is twice the line height of the 16sp label font. yPosition reserves it above and below
     * the band, and labels shift by half of it.
     */
    private val labelOffset =
            Paint().apply {
                textSize = spToPx(16, recyclerView.context)
            }.run {
                fontMetrics.let { it.descent - it.ascent }
            }.times(2)

    private val labelPaint: Paint = Paint().apply {
        textSize = spToPx(16, recyclerView.context)
        color = 0xFF4A4A4A.toInt()
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    private val linePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@LineChartDecoration.strokeWidth
        color = 0xFFFFCA40.toInt()
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    /**
     * Only onDrawOver reads this, and assigning a new list does not request a redraw by itself.
     */
    var points: List<Point> = emptyList()

    /**
     * The list is filled with 15 random points, x in 0..10 and y in 20..30 (both ends included).
     * They are printed, then the decorations are invalidated so they get drawn.
     */
    init {
        (1..15).map {
            Point(Random.nextInt(0..10), Random.nextInt(20..30))
        }.also {
            println(it)
        }.also {
            points = it
        }
        recyclerView.invalidateItemDecorations()
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // An empty list returns early, which also keeps the itemWidth division from dividing by
        // zero.
        if (points.isEmpty()) return
        (parent.layoutManager as? LinearLayoutManager)
                ?.let { layoutManager ->
                    val width = layoutManager.computeHorizontalScrollRange(state)
                    val height = parent.height
                    // The scroll offset is subtracted in xPosition, so the drawn points stay
                    // aligned with the items as the list scrolls.
                    val offset = layoutManager.computeHorizontalScrollOffset(state)

                    // This is integer division, so a remainder is dropped. A range of 1500 with 15
                    // points gives 100 per slot.
                    val itemWidth = width / points.size

                    // Both series share one scale. With x values in 0..10 and y values in 20..30,
                    // the scale spans roughly 0 to 30.
                    val maxValue = points.maxOf { point -> max(point.x, point.y) }
                    val minValue = points.minOf { point -> min(point.x, point.y) }

                    arrayOf(points.map { it.x }, points.map { it.y })
                            .forEachIndexed { index, range ->
                                range.withIndex().windowed(2)
                                        .forEach {
                                            // Inside apply, this is the pair's first IndexedValue
                                            // and it is the two-element window.
                                            it.first().apply {
                                                val color = if (index == 1) {
                                                    0xFFFFCA40.toInt()
                                                } else {
                                                    0xFF6997FF.toInt()
                                                }
                                                // 绘制线
                                                canvas.drawLine(
                                                        xPosition(parent, this.index, itemWidth, offset),
                                                        yPosition(
                                                                this.value,
                                                                maxValue,
                                                                minValue,
                                                                height
                                                        ),
                                                        xPosition(
                                                                parent,
                                                                it.last().index,
                                                                itemWidth,
                                                                offset
                                                        ),
                                                        yPosition(
                                                                it.last().value,
                                                                maxValue,
                                                                minValue,
                                                                height
                                                        ),
                                                        linePaint.apply {
                                                            // drawPointAndLabel leaves linePaint white with a
                                                            // 1dp stroke, so the width and colour are set again
                                                            // before each segment.
                                                            this.strokeWidth = this@LineChartDecoration.strokeWidth
                                                            this.color = color
                                                        }
                                                )
                                                // The dot is drawn after the segment so it covers
                                                // the segment's start.
                                                drawPointAndLabel(
                                                        point = it.first(),
                                                        canvas,
                                                        index1 = index,
                                                        itemWidth,
                                                        offset,
                                                        parent,
                                                        maxValue,
                                                        minValue,
                                                        height,
                                                        color
                                                )
                                            }

                                        }
                                // The last point has no following pair and is drawn separately
                                // (with a single point, it is the only one drawn).
                                range.withIndex().last().let {
                                    // The window loop never draws the last point's dot and label,
                                    // so they are drawn here using the same series colour.
                                    drawPointAndLabel(
                                            it,
                                            canvas = canvas,
                                            index,
                                            itemWidth,
                                            offset,
                                            parent,
                                            maxValue,
                                            minValue,
                                            height, color = if (index == 1) {
                                        0xFFFFCA40.toInt()
                                    } else {
                                        0xFF6997FF.toInt()
                                    }
                                    )
                                }


                            }
                }
    }


    /**
     * Draws a shadowed dot, a white ring inside it and the value label, all at the point's
     * position.
     */
    private fun drawPointAndLabel(
            point: IndexedValue<Int>,
            canvas: Canvas,
            index1: Int,
            itemWidth: Int,
            offset: Int,
            parent: RecyclerView, maxValue: Int,
            minValue: Int,
            parentHeight: Int, color: Int
    ) {
        // 绘制点
        canvas.drawPoint(
                xPosition(
                        parent,
                        point.index,
                        itemWidth,
                        offset
                ),
                yPosition(point.value, maxValue, minValue, parentHeight),
                linePaint.apply {
                    // A round cap turns this point into a filled dot pointRadius across.
                    this.strokeWidth = pointRadius
                    // The shadow takes the paint's current colour, which the caller has just set
                    // to the series colour.
                    this.setShadowLayer(shadowRadius, 0f, 0f, this.color)
                }
        )
        // The shadow is cleared so the ring and later segments are drawn without it.
        linePaint.clearShadowLayer()
        // 绘制点内圈
        canvas.drawCircle(
                xPosition(parent, point.index, itemWidth, offset),
                yPosition(point.value, maxValue, minValue, parentHeight),
                pointRadius / 2, linePaint.apply {
            this.strokeWidth = this@LineChartDecoration.strokeWidth
            this.color = Color.WHITE
        }
        )

        // 绘制文本
        labelPaint.run {
            linePaint.color = color
            linePaint.run {
                // 文字垂直居中
                val offsetY = (labelPaint.fontMetrics.top + labelPaint.fontMetrics.bottom) / 2
                // Labels in series 1 (amber) move up by half labelOffset and labels in series 0
                // (blue) move down by the same amount.
                canvas.drawText(
                        "${point.value}°C",
                        xPosition(parent, point.index, itemWidth, offset),
                        yPosition(
                                point.value,
                                maxValue,
                                minValue,
                                parentHeight
                        ) - offsetY + labelOffset * if (index1 == 1) {
                            -0.5f
                        } else {
                            0.5f
                        },
                        labelPaint
                )
            }
        }
    }

    private fun yPosition(
            value: Int, maxValue: Int, minValue: Int,
            parentHeight: Int
    ): Float {
        // maxValue lands at labelOffset + chartHeight and minValue at parentHeight - labelOffset -
        // bottomMargin. For example, with a height of 800, labelOffset 100, chartHeight 300 and
        // bottomMargin 200, the maximum maps to 400 and the minimum to 500.
        return labelOffset + chartHeight + (parentHeight - (labelOffset * 2) - chartHeight - bottomMargin) * ((maxValue - value).toFloat() / (maxValue - minValue))

    }

    companion object {

        fun xPosition(view: RecyclerView, index: Int, itemWidth: Int, offset: Int): Float {
            // The point goes at its slot's centre, shifted by the scroll and the start padding.
            // Index 2, itemWidth 100, offset 150 and no padding give x = 100.
            return index * itemWidth + itemWidth * 0.5f - offset + view.paddingStart
        }
    }
}
