/*
 * Draws a horizontal strip with one dashed column per entry in data, arrowed axes, date labels
 * under the first, middle and last columns, and a dot at mid-height on each entry flagged
 * isPrecipitation. A touch maps the finger's x to the nearest column through itemW and calls
 * setIndex. setIndex stores the selection, builds the label and the pointer-plus-bubble
 * markerPath, then invalidates so onDraw highlights that column and draws the bubble. The bubble
 * opens right for first-half columns and left otherwise, and setIndex and onDraw must apply the
 * same half test so the path and its translation agree.
 */
package com.norbetro.wnlcx.utils.weather

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.graphics.withTranslation
import com.norbetro.wnlcx.data.net.response.Day30
import density.dp2px
import density.dp2pxf
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class RainChart(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {
    var data: List<Day30> = emptyList()
        set(value) {
            field = value
            // postInvalidate, unlike invalidate, may be called from a thread other than the UI
            // thread.
            postInvalidate()
        }

    /**
     * Position of the last ACTION_DOWN, the reference for the horizontal slop test in
     * onTouchEvent.
     */
    private val touchDown = PointF()

    /**
     * Shared by the axes, dashed columns, date labels and dots; onDraw resets its colour, style
     * and path effect before each group because earlier groups change them.
     */
    private val linePaint = Paint().apply {
        strokeWidth = dp2px(1, context).toFloat()
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        textSize = dp2pxf(10, context)
        textAlign = Paint.Align.CENTER
    }

    private val textPaint = Paint().apply {
        color = 0xFFFFFFFF.toInt()
        textSize = dp2pxf(14, context)
        textAlign = Paint.Align.CENTER
    }

    /**
     * Full line height; the bubble is 1.6 of these tall and its text baseline sits at 1.1.
     */
    private val textHeight = textPaint.fontMetrics.run { descent - ascent }

    /**
     * Selected column, or null until the first touch.
     */
    private var index: Int? = null

    private fun setIndex(value: Int?) {
        index = value
        if (value != null) {
            val day = data.getOrNull(value)
            if (day != null) {
                // %tF formats fxDate as a year-month-day date followed by textDay; if the index
                // has no entry the previous label is kept.
                val label = "%tF ${day.textDay}".format(day.fxDate)
                val width = textPaint.measureText(label)
                selectedLabel = Pair(label, width)
            }

            // The marker is a small triangle whose tip marks the column, joined to a rounded
            // bubble spanning 0.5r to 2.5r plus the label width, where r is markerRadius.
            markerPath.reset()
            // Same test as onDraw: with 30 entries, indices 0 to 14 open right and 15 to 29 open
            // left.
            if (value < data.size / 2f) {
                //标签在右侧
                markerPath.run {
                    // The tip sits at x = 0 so onDraw's translation to the column's x puts it on
                    // the column line.
                    moveTo(0f, textHeight * 0.8f)
                    rLineTo(markerRadius * 0.5f, -markerRadius * 0.5f)
                    rLineTo(0f, markerRadius)
                    close()
                    addRoundRect(
                            markerRadius * 0.5f,
                            0f,
                            markerRadius * 2.0f + selectedLabel.second + markerRadius * 0.5f,
                            textHeight * 1.6f,
                            markerRadius,
                            markerRadius,
                            Path.Direction.CCW
                    )
                }
            } else {
                //标签在左侧
                markerPath.run {
                    // Built against the view's right edge so onDraw's negative translation brings
                    // the tip back onto the column.
                    moveTo(width.toFloat(), textHeight * 0.8f)
                    rLineTo(-markerRadius * 0.5f, -markerRadius * 0.5f)
                    rLineTo(0f, markerRadius)
                    close()
                    val left = width.toFloat() - selectedLabel.second - markerRadius * 2.0f - markerRadius * 0.5f
                    val right = width.toFloat() - markerRadius * 0.5f
                    addRoundRect(left, 0f, right, textHeight * 1.6f, markerRadius, markerRadius, Path.Direction.CCW)
                }
            }
        }
        // invalidate is enough here because this runs from onTouchEvent on the UI thread.
        invalidate()
    }

    private val markerRadius = dp2px(6, context).toFloat()
    private val dotRadius = dp2px(3, context).toFloat()
    private val dashPathEffect by lazy {
        val dash = dp2px(2, context).toFloat()
        DashPathEffect(floatArrayOf(dash, dash), 0f)
    }
    private val tickLength = dp2px(3, context).toFloat()

    private val markerPath = Path()
    //选中项的文字及其宽度
    private var selectedLabel = Pair("", 0f)

    override fun onDraw(canvas: Canvas) {
        // Fewer than two entries draws nothing, matching the guard in onTouchEvent.
        if (data.size < 2) {
            return
        }

        val paint = linePaint
        paint.pathEffect = null
        paint.color = 0xFFCCCCCC.toInt()
        paint.style = Paint.Style.STROKE
        canvas.drawLine(
                paddingStart.toFloat(),
                paddingTop.toFloat(),
                paddingStart.toFloat(),
                height - paddingBottom.toFloat(),
                paint
        )
        // Two short diagonal ticks from the top of the y-axis form its arrowhead; the two after
        // the x-axis do the same at its right end.
        canvas.drawLine(
                paddingStart.toFloat(),
                paddingTop.toFloat(),
                paddingStart.toFloat() - tickLength,
                paddingTop + tickLength.toFloat(),
                paint
        )
        canvas.drawLine(
                paddingStart.toFloat(),
                paddingTop.toFloat(),
                paddingStart + tickLength.toFloat(),
                paddingTop + tickLength.toFloat(),
                paint
        )

        canvas.drawLine(
                paddingStart.toFloat(),
                height - paddingBottom.toFloat(),
                width - paddingEnd.toFloat(),
                height - paddingBottom.toFloat(),
                paint
        )
        canvas.drawLine(
                width - paddingEnd.toFloat(),
                height - paddingBottom.toFloat(),
                width - paddingEnd - tickLength.toFloat(),
                height - paddingBottom - tickLength.toFloat(),
                paint
        )
        canvas.drawLine(
                width - paddingEnd.toFloat(),
                height - paddingBottom.toFloat(),
                width - paddingEnd - tickLength.toFloat(),
                height - paddingBottom + tickLength.toFloat(),
                paint
        )


        paint.pathEffect = dashPathEffect
        val w = itemW
        data.indices.forEach {
            canvas.drawLine(
                    paddingStart + w * it,
                    paddingTop.toFloat(),
                    paddingStart + w * it,
                    height - paddingBottom.toFloat(),
                    paint.apply {
                        // Only the selected column's dashed line is blue.
                        color = if (index != null && it == index!!) 0xFF6997FF.toInt() else 0xFFCCCCCC.toInt()
                    }
            )
        }

        paint.pathEffect = null
        paint.color = 0xFFCCCCCC.toInt()
        paint.style = Paint.Style.FILL
        // With 30 entries these are indices 0, 29 and 15; the baseline sits 45% of paddingBottom
        // above the bottom edge, inside the bottom padding.
        listOf(0, data.lastIndex, data.size / 2).forEach {
            canvas.drawText(
                    data[it].dateEx,
                    paddingStart + w * it,
                    height - paddingBottom * 0.45f,
                    paint
            )
        }

        paint.pathEffect = null
        paint.color = 0xFF6997FF.toInt()
        data.forEachIndexed { index: Int, oneDayInfo: Day30 ->
            if (oneDayInfo.isPrecipitation) {
                // Dots are centred vertically within the padded area.
                canvas.drawCircle(
                        paddingStart + w * index,
                        (height - paddingTop - paddingBottom) / 2f + paddingTop,
                        dotRadius,
                        paint
                )
            }
        }

        val selectedIndex = index
        if (selectedIndex != null) {
            // The left-side shift lands the tip on the column: because w × size equals width minus
            // both paddings, width + w × (selected − size) − paddingEnd reduces to paddingStart +
            // w × selected.
            val ticX = if (selectedIndex < data.size / 2f) {
                //标签在右侧
                w * selectedIndex + paddingStart
            } else {
                //标签在左侧
                w * (selectedIndex - data.size) - paddingEnd
            }
            canvas.withTranslation(x = ticX) {
                val path = markerPath
                paint.color = 0xFF6997FF.toInt()
                drawPath(path, paint)
                // The bubble spans 0.5r to 2.5r plus the label width, so its centre is 1.5r plus
                // half the label; the left case mirrors this from the right edge.
                val left = markerRadius * 1.5f + selectedLabel.second / 2f
                val minPivotX = left
                val maxPivotX = width - left
                val pivotX: Float = if (selectedIndex < data.size / 2f) minPivotX else maxPivotX
                drawText(selectedLabel.first, pivotX, textHeight * 1.1f, textPaint)
            }
        }
    }

    private val itemW: Float
        get() {
            // With a 600px plot and 30 entries each item is 20px, so column i is at paddingStart +
            // 20i and the last column stops one item short of the x-axis end.
            return (width - paddingStart - paddingEnd) / data.size.toFloat()
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.size > 1) {
            // Every event, including MOVE and UP, re-selects: with paddingStart 40 and itemW 20, x
            // = 95 gives 55 / 20 = 2.75, rounded to column 3, and a touch outside the plot clamps
            // to the first or last column.
            setIndex((event.x - paddingStart).div(itemW).roundToInt().coerceIn(data.indices))
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchDown.set(event.x, event.y)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Once the finger moves sideways past the system touch slop, the parent is asked
                // to stop intercepting so the drag keeps scrubbing.
                if ((event.x - touchDown.x).absoluteValue > ViewConfiguration.get(context).scaledTouchSlop) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returns true even without data, so the view receives the rest of every gesture.
        return true
    }
}
