/*
 * Draws a custom chart of daily minimum and maximum temperatures from a list of Day30 entries. It
 * shows grey axes, one dashed vertical guide per day, date labels under the first, middle and last
 * day, and two polylines: blue for minimum and amber for maximum. Setting data only schedules a
 * redraw. A touch maps its x position to the nearest day and sets index, whose setter builds the
 * tooltip text and bubble path that onDraw later draws. linePaint is shared by every drawing
 * stage, so each stage sets its own colour, style and dash effect first.
 */
package com.norbetro.wnlcx.utils.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.graphics.withTranslation
import density.dp2pxf as dpToPx
import density.sp2pxf as spToPx
import com.norbetro.wnlcx.data.net.response.Day30
import kotlin.math.abs
import kotlin.math.roundToInt

class LineChart(ctx: Context, attrs: AttributeSet) : View(ctx, attrs) {
    /**
     * The date labels also use this paint, which is why it carries a text size and centre
     * alignment.
     */
    private val linePaint: Paint = Paint().apply {
        strokeWidth = dpToPx(1, ctx)
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        textSize = spToPx(10, ctx)
        textAlign = Paint.Align.CENTER
    }

    private val labelPaint: Paint = Paint().apply {
        color = Color.WHITE
        textSize = spToPx(14, ctx)
        textAlign = Paint.Align.CENTER
    }
    /**
     * This is the full line height of the 14sp label font. The tooltip bubble is 1.6 times this
     * tall, and its arrow tip sits at 0.8 times, the bubble's vertical middle.
     */
    private val textHeight = labelPaint.fontMetrics.let { it.descent - it.ascent }

    var data: List<Day30> = emptyList()
        set(value) {
            field = value
            postInvalidate()
        }

    /** 当前选中的点位索引 */
    var index: Int? = null
        /**
         * Only onTouchEvent sets this, and it always passes a value already clamped to
         * data.indices.
         */
        private set(value) {
            field = value

            // 更新提示文本
            field?.let {
                field = it
                // If the index is outside the current data, getOrNull returns null and the
                // previous tooltip text is kept.
                data.getOrNull(field!!)?.also {
                    // fxDate goes through the %tF date conversion. The pair keeps the text
                    // together with its width measured in labelPaint, and that width sizes the
                    // bubble.
                    tooltipText = "%tF 气温${it.tempMin}°C-${it.tempMax}°C".format(it.fxDate).run {
                        Pair(this, labelPaint.measureText(this))
                    }
                }
                tooltipPath.reset()
                field?.also {
                    // Days in the left half get a bubble whose arrow points left from x = 0. The
                    // rest get a mirrored bubble anchored at the current width. With 30 days,
                    // index 14 goes left and index 15 goes right.
                    if (it < data.size / 2f) {
                        // The arrow is a triangle with its tip on the edge, reaching half a corner
                        // radius inward, with a base one radius tall.
                        tooltipPath.moveTo(0f, textHeight * 0.8f)
                        tooltipPath.rLineTo(cornerRadius * 0.5f, -cornerRadius * 0.5f)
                        tooltipPath.rLineTo(0f, cornerRadius)
                        tooltipPath.close()
                        // The rounded box starts at the arrow's base. Its width is the text width
                        // plus one corner radius of padding on each side.
                        tooltipPath.addRoundRect(
                            cornerRadius * 0.5f,
                            0f,
                            tooltipText.second + cornerRadius * 2 + cornerRadius * 0.5f,
                            textHeight * 1.6f, cornerRadius, cornerRadius, Path.Direction.CCW
                        )
                    } else {
                        // The path is built from the width at the time of the touch, so it is not
                        // rebuilt if the view later resizes.
                        tooltipPath.moveTo(width.toFloat(), textHeight * 0.8f)
                        tooltipPath.rLineTo(-cornerRadius * 0.5f, -cornerRadius * 0.5f)
                        tooltipPath.rLineTo(0f, cornerRadius)
                        tooltipPath.close()
                        tooltipPath.addRoundRect(
                            width - tooltipText.second - cornerRadius * 2 - cornerRadius * 0.5f,
                            0f,
                            width.toFloat() - cornerRadius * 0.5f,
                            textHeight * 1.6f, cornerRadius, cornerRadius, Path.Direction.CCW
                        )
                    }
                }
            }
            invalidate()
        }
    /**
     * Dash pattern of 2dp drawn and 2dp skipped, used for the per-day guides.
     */
    private val dashPathEffect: DashPathEffect by lazy {
        dpToPx(2, ctx).let {
            DashPathEffect(floatArrayOf(it, it), 0f)
        }

    }


    private var tooltipText: Pair<String, Float> = "" to 0f
    private val cornerRadius: Float = dpToPx(6, ctx)

    private val arrowSize = dpToPx(3, ctx)

    /**
     * 提示框
     */
    private val tooltipPath: Path = Path()


    /**
     * Fewer than two days draws nothing. This also keeps getItemW from dividing by zero and gives
     * windowed(2) at least one segment.
     */
    override fun onDraw(canvas: Canvas) {
        if (data.size < 2) return
        linePaint.pathEffect = null
        linePaint.color = Color.LTGRAY
        linePaint.style = Paint.Style.STROKE
        // The temperature axis runs down the start padding line, and the day axis runs along the
        // bottom padding line to the end padding.
        val startH = paddingStart.toFloat() to paddingTop.toFloat()
        val endH = paddingStart.toFloat() to height - paddingBottom.toFloat()
        val startV = paddingStart.toFloat() to height - paddingBottom.toFloat()
        val endV = width - paddingEnd.toFloat() to height - paddingBottom.toFloat()


        canvas.drawLine(startH.first, startH.second, endH.first, endH.second, linePaint)
        // These two short strokes form the arrowhead at the top of the vertical axis.
        canvas.drawLine(
            startH.first, startH.second, startH.first - arrowSize,
            paddingTop + arrowSize, linePaint
        )
        canvas.drawLine(
            startH.first, startH.second, startH.first + arrowSize,
            paddingTop + arrowSize, linePaint
        )

        canvas.drawLine(startV.first, startV.second, endV.first, endV.second, linePaint)
        // These two short strokes form the arrowhead at the right end of the horizontal axis.
        canvas.drawLine(
            endV.first, endV.second, endV.first - arrowSize,
            height - paddingBottom - arrowSize, linePaint
        )
        canvas.drawLine(
            endV.first, endV.second, endV.first - arrowSize,
            height - paddingBottom + arrowSize, linePaint
        )

        linePaint.pathEffect = dashPathEffect

        // Day i sits at paddingStart + i * itemW, so the last day falls one slot short of the end
        // padding. For example, a width of 300, no padding and 30 days give itemW 10, and the last
        // day lands at x = 290.
        val itemW = getItemW()

        (0 until data.size).forEach { index ->
            val color = this.index?.takeIf { it == index }?.let {
                0xFF6997FF.toInt()
            } ?: Color.LTGRAY

            // The selected day's guide is drawn blue and every other guide light grey.
            canvas.drawLine(
                paddingStart + itemW * index, paddingTop.toFloat(),
                paddingStart + itemW * index, height.toFloat() - paddingBottom, linePaint.apply {
                    this.color = color
                }
            )
        }

        linePaint.pathEffect = null
        linePaint.color = Color.LTGRAY
        linePaint.style = Paint.Style.FILL
        // With 31 days the labelled indices are 0, 30 and 15. The text baseline sits 0.45 of the
        // bottom padding above the bottom edge.
        listOf(
            0,
            data.size - 1,
            (data.size.toFloat() / 2).toInt()
        ).forEach { index ->
            canvas.drawText(
                data[index].dateEx,
                paddingStart + index * itemW,
                height.toFloat() - paddingBottom * 0.45f, linePaint
            )
        }
        // 图表范围
        val minT = data.first().tempMin.toIntOrNull() ?: 100
        // Unparseable minimums count as 100 here, so they cannot lower the range. If every entry
        // fails to parse, tempMin stays 100.
        val tempMin = data.drop(1)
            .minOfOrNull { it.tempMin.toIntOrNull() ?: 100 }
            ?.coerceAtMost(minT)
            ?: minT

        // For the same reason, unparseable maximums count as -100 and cannot raise the range.
        val maxT = data.first().tempMax.toIntOrNull() ?: -100
        val tempMax = data.drop(1)
            .maxOfOrNull { it.tempMax.toIntOrNull() ?: -100 }
            ?.coerceAtLeast(maxT)
            ?: maxT
        // A missing value is plotted at the edge of the range. A missing minimum sits at tempMin
        // and a missing maximum at tempMax. Series 0 is the minimums (blue) and series 1 the
        // maximums (amber).
        listOf(
            data.map { it.tempMin.toIntOrNull() ?: tempMin },
            data.map { it.tempMax.toIntOrNull() ?: tempMax }
        ).forEachIndexed { index, range ->
            (if (index == 1) 0xFFFFCA40.toInt() else 0xFF6997FF.toInt()).let { color ->

                range.withIndex().windowed(2)
                    .forEach { pairList ->
                        val firstPoint = pairList.first().let { point ->
                            paddingStart + point.index * itemW to point.value.valueToY(
                                tempMax,
                                tempMin
                            )
                        }
                        val lastPoint = pairList.last().let { point ->
                            paddingStart + point.index * itemW to point.value.valueToY(
                                tempMax,
                                tempMin
                            )
                        }

                        // Each consecutive pair of days draws one segment, so n days give n - 1
                        // segments per series.
                        canvas.drawLine(
                            firstPoint.first, firstPoint.second,
                            lastPoint.first, lastPoint.second,
                            linePaint.apply { this.color = color })
                    }
            }


        }
        // The left-half bubble is shifted to the day's x so its arrow meets the guide line. For
        // the right half, take 30 days, itemW 10, width 300, no padding and index 20: the shift is
        // -100, which puts the arrow tip at 200, the x of day 20.
        this.index?.let { index ->
            val left = if (index < data.size / 2f) {
                paddingStart + itemW * index
            } else {
                (index - data.size) * itemW - paddingEnd
            }
            canvas.withTranslation(left) {
                linePaint.color = 0xFF6997FF.toInt()
                drawPath(tooltipPath, linePaint)
                // The text centre is half the text width plus 1.5 corner radii: half a radius for
                // the arrow and one for padding. The right-half bubble mirrors this as width - x.
                val x = tooltipText.second / 2f + cornerRadius * 1.5f
                drawText(
                    tooltipText.first,
                    if (index < data.size / 2f) x else width - x,
                    textHeight * 1.1f,
                    labelPaint
                )
            }
        }
    }

    /**
     * The maximum maps to paddingTop + 0.2 * height, and lower values descend across 0.6 of range.
     * With height 200 and padding 10, range is 170, so the maximum lands at y = 50 and the minimum
     * at 152.
     */
    private fun Int.valueToY(max: Int, min: Int): Float {
        val range = height - paddingTop - paddingBottom * 2
        return (max - this) / (max - min).toFloat() * range * 0.6f + paddingTop + height * 0.2f
    }

    private fun getItemW() = (width - paddingStart - paddingEnd).toFloat() / data.size.toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.size > 1) {
            // The touch x rounds to the nearest day slot and is clamped, so touches in the padding
            // select the first or last day. Every action, including UP, updates the selection, so
            // it stays after the finger lifts.
            index = ((event.x - paddingStart) / getItemW()).roundToInt()
                .coerceIn(data.indices)

            // 横向移动超过触摸阈值时，禁止父布局拦截事件
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownPoint.set(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Only horizontal travel beyond the system touch slop stops the parent from
                    // intercepting, so a vertical scroll in a parent still works.
                    if (abs(event.x - touchDownPoint.x) > ViewConfiguration.get(context).scaledTouchSlop)
                        parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Every event is consumed, even when there is too little data to select anything.
        return true
    }

    private val touchDownPoint: PointF = PointF()
}
