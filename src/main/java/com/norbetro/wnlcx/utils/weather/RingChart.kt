/*
 * Draws a ring: a pale full circle as the track and, over it, a round-capped gradient arc whose
 * length follows rate, starting at twelve o'clock and running clockwise. onSizeChanged must run
 * before onDraw, since it creates shader and sets the arc bounds and cap angle.
 */
package com.norbetro.wnlcx.utils.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withRotation
import density.dp2px

class RingChart(ctx: Context, attrs: AttributeSet?) : View(ctx, attrs) {
    var rate: Float = 0.6f
        set(value) {
            // Out-of-range values clamp, so 1.5 becomes 1 and −0.2 becomes 0.
            field = if (value < 0f) 0f else if (value > 1f) 1f else value
            invalidate()
        }
    //圆头线帽所占的角度
    private var startAngle: Float = 0f

    private lateinit var shader: SweepGradient

    private val strokeWidth = dp2px(4, context).toFloat()
    private val arcBounds = RectF()
    private val arcPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RingChart.strokeWidth
        color = 0xFFE9F3FF.toInt()
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        val x = pivotX
        val y = pivotY
        // Rotating 270° about the pivot, the view centre by default, moves drawArc's 0° from three
        // o'clock to the top, and the gradient turns with it.
        canvas.withRotation(270f, x, y) {
            arcPaint.apply {
                shader = null
                drawArc(
                        arcBounds,
                        0f,
                        360f,
                        false,
                        this
                )
                // Starting startAngle in and removing it from both ends keeps the round caps from
                // crossing the top; startAngle 2.29 at rate 0.6 sweeps (360 − 4.58) × 0.6 ≈
                // 213.3°.
                drawArc(
                        arcBounds,
                        startAngle,
                        (360 - (2 * startAngle)) * rate,
                        false,
                        apply { shader = this@RingChart.shader }
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by half the stroke so the stroke stays inside the view.
        arcBounds.set(strokeWidth * 0.5f, strokeWidth * 0.5f, w - strokeWidth * 0.5f, h - strokeWidth * 0.5f)
        shader = SweepGradient(width * 0.5f, height * 0.5f, Color.parseColor("#053CFF"), 0xFF47CFC1.toInt())
        // The cap radius is half the stroke and the arc radius is (width − stroke) / 2, so each
        // cap spans asin(stroke / (width − stroke)); an 8px stroke on a 208px view gives
        // asin(0.04) ≈ 2.29°.
        startAngle = (Math.asin((strokeWidth / (width - strokeWidth)).toDouble()).toFloat() / Math.PI.toFloat() * 180)
    }
}
