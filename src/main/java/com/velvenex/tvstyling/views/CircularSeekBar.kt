/*
 * Turns touches into progress and draws that progress as an arc. Every change, from code or from
 * touch, goes through the private setProgress. It clamps the value to 0..max, redraws and notifies
 * the one listener, with fromUser true only for touches. onDraw reads progress and max again on
 * each redraw.
 */
package com.velvenex.tvstyling.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.velvenex.tvstyling.R
import kotlin.math.atan2
import kotlin.math.min

/**
 * SeekBar circular: la pista es un circulo y el progreso un arco que empieza arriba y avanza en
 * el sentido de las agujas del reloj. Al tocar la pista el progreso pasa al angulo del toque.
 */
class CircularSeekBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    interface OnCircularSeekBarChangeListener {
        fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: CircularSeekBar)
        fun onStopTrackingTouch(seekBar: CircularSeekBar)
    }

    private var listener: OnCircularSeekBarChangeListener? = null
    /**
     * The stroke is 8 dp in pixels, so 16 px at density 2.
     */
    private val strokeWidth = 8 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularSeekBar.strokeWidth
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularSeekBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.secundary_color)
    }
    private val oval = RectF()

    /**
     * Negative values become 0. Lowering max below progress goes through the progress setter, so
     * the listener hears the change with fromUser false.
     */
    var max: Int = 100
        set(value) {
            field = if (value < 0) 0 else value
            if (progress > field) progress = field
            invalidate()
        }

    private var currentProgress = 0

    var progress: Int
        get() = currentProgress
        set(value) {
            setProgress(value, false)
        }

    fun setOnSeekBarChangeListener(listener: OnCircularSeekBarChangeListener?) {
        this.listener = listener
    }

    private fun setProgress(value: Int, fromUser: Boolean) {
        val newProgress = value.coerceIn(0, max)
        // An unchanged value skips both the redraw and the callback, so repeated MOVE events on
        // one spot notify only once.
        if (newProgress == currentProgress) return
        currentProgress = newProgress
        invalidate()
        listener?.onProgressChanged(this, newProgress, fromUser)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is inset by the stroke so the ring stays inside the view. A 200 by 100 px
        // view with a 16 px stroke gives a radius of 34.
        val radius = min(width, height) / 2f - strokeWidth
        if (radius <= 0) return
        oval.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // The arc is skipped when max is 0, which would divide by zero. A start of -90 is the top,
        // and progress 25 of 100 sweeps 90 degrees clockwise.
        if (max > 0) {
            canvas.drawArc(oval, -90f, 360f * progress / max, false, progressPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns false while disabled or before layout, which leaves the event to other views.
        if (!isEnabled || width == 0 || height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                setProgress(progressAt(event.x, event.y), true)
            }
            MotionEvent.ACTION_MOVE -> setProgress(progressAt(event.x, event.y), true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // CANCEL also takes the progress at its last point before tracking ends.
                setProgress(progressAt(event.x, event.y), true)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * Progreso que corresponde al angulo del punto (x, y), medido desde arriba en el sentido de las
     * agujas del reloj.
     */
    private fun progressAt(x: Float, y: Float): Int {
        // The angle is 0 at the top and rises clockwise: 90 right of centre, 180 below it, and -90
        // to the left, which the next line turns into 270.
        var degrees = Math.toDegrees(atan2((x - width / 2f).toDouble(), (height / 2f - y).toDouble()))
        if (degrees < 0) degrees += 360.0
        // With max 100 those angles give 0, 25, 50 and 75. Degrees stay under 360, so a touch
        // reaches at most max minus 1.
        return (degrees / 360.0 * max).toInt()
    }
}
