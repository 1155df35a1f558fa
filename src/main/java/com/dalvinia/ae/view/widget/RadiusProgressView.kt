/*
 * Draws a rounded bar in onDraw: first the whole padded area as the track, then a second rounded
 * rectangle from the left for the done part, whose width is the progress share of the track.
 * setProgress clamps the value, stores it and invalidates, and it also updates the content
 * description so accessibility reads the same percentage.
 */
package com.dalvinia.ae.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Thin progress bar with round ends, for how complete the student card is (0 to 100). The track
 * is drawn light and the done part in the app's blue, both with a corner radius of half the
 * height.
 */
class RadiusProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Always within 0..100, because setProgress is the only writer.
     */
    private var progress = 0

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FFE6EEFF")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FF5291FF")
    }

    private val rect = RectF()

    init {
        contentDescription = "0%"
    }

    /** Sets the progress in percent; values outside 0..100 are clamped. */
    fun setProgress(progress: Int) {
        val value = progress.coerceIn(0, MAX)
        // An unchanged value skips the redraw and the description update.
        if (value == this.progress) return
        this.progress = value
        contentDescription = "$value%"
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // wrap_content height gets a 6dp bar; the width always comes from the parent.
        val defaultHeight = (6 * resources.displayMetrics.density).toInt()
        // resolveSize honours an exact or at-most height. getDefaultSize takes the parent's width
        // under both EXACTLY and AT_MOST.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // When padding is larger than the view, there is nothing to draw.
        if (right <= left || bottom <= top) return
        val radius = (bottom - top) / 2f
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (progress > 0) {
            // The done part is never narrower than its own height, so its round ends stay round.
            val doneRight = (left + (right - left) * progress / MAX).coerceAtLeast(left + radius * 2)
            // Capped at the track's end for a track shorter than its own height.
            rect.set(left, top, doneRight.coerceAtMost(right), bottom)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }

    private companion object {
        const val MAX = 100
    }
}
