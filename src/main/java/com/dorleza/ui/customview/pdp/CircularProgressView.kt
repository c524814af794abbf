/*
 * Draws a ring-shaped progress indicator: a full light oval as the track, with an arc in the
 * stronger color on top. onSizeChanged insets the bounding rectangle by half the stroke width so
 * the stroke stays inside the view. setProgress clamps the value to 0–100 and invalidates, so
 * onDraw redraws the arc.
 */
package com.dorleza.ui.customview.pdp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dorleza.R

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Starts at 0, so only the track is drawn until setProgress is called.
     */
    private var progress = 0f
    /**
     * Matches the 10f stroke of both paints and sets the inset; a 100-pixel-wide view gets a
     * rectangle from 5 to 95.
     */
    private val strokeWidth = 10f

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context,R.color.bp_indicator_light_color)
        style = Paint.Style.STROKE
        strokeWidth = 10f
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context,R.color.bp_indicator_color)
        style = Paint.Style.STROKE
        strokeWidth = 10f
        strokeCap = Paint.Cap.ROUND
    }

    private val circleRect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val left = strokeWidth / 2
        val top = strokeWidth / 2
        val right = w - (strokeWidth / 2)
        val bottom = h - (strokeWidth / 2)
        circleRect.set(left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(circleRect, backgroundPaint)
        // Progress arc starts at the top and sweeps clockwise
        val sweepAngle = (progress / 100) * 360
        canvas.drawArc(circleRect, -90f, sweepAngle, false, progressPaint)
    }

    fun setProgress(value: Float) {
        // Out-of-range input is clamped: 150 draws a full ring and -5 draws no arc.
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }
}
