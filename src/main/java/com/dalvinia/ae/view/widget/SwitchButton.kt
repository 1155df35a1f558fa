/*
 * Draws a CompoundButton as a pill-shaped track with a white knob. The checked state picks the
 * track colour and the enabled state picks its opacity, both at draw time. setChecked is
 * overridden only to invalidate, so a change made from code or by the toggle on click repaints at
 * once.
 */
package com.dalvinia.ae.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * iOS-style on/off switch (the live-lesson push switch in the push settings). It is a
 * CompoundButton, so it has isChecked, setOnCheckedChangeListener and toggles on click; it draws
 * itself as a rounded track with a round knob instead of a button with text.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CompoundButton(context, attrs, defStyleAttr) {

    /**
     * Its colour and alpha are set again on every draw from isChecked and isEnabled.
     */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val rect = RectF()

    init {
        // No button background or drawable from a style: only what onDraw paints.
        background = null
        buttonDrawable = null
        // CompoundButton toggles in performClick, and the view must be clickable for a tap to get
        // there.
        isClickable = true
        isFocusable = true
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // The default is 44×24 dp, e.g. 132×72 px at density 3, unless the parent imposes a size.
        setMeasuredDimension(
            resolveSize((DEFAULT_WIDTH_DP * density).toInt(), widthMeasureSpec),
            resolveSize((DEFAULT_HEIGHT_DP * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (right <= left || bottom <= top) return
        val radius = (bottom - top) / 2f
        trackPaint.color = if (isChecked) COLOR_ON else COLOR_OFF
        // A disabled switch draws its track at half opacity; the knob stays opaque.
        trackPaint.alpha = if (isEnabled) 255 else 128
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // The knob sits at the right end when on and at the left end when off, 2dp inside.
        val inset = 2 * resources.displayMetrics.density
        // Never negative, so a very short switch draws a zero-size knob.
        val knobRadius = (radius - inset).coerceAtLeast(0f)
        // The centre sits one track radius from the end, which makes the knob concentric with the
        // rounded end.
        val centerX = if (isChecked) right - radius else left + radius
        canvas.drawCircle(centerX, top + radius, knobRadius, thumbPaint)
    }

    private companion object {
        const val DEFAULT_WIDTH_DP = 44
        const val DEFAULT_HEIGHT_DP = 24
        val COLOR_ON = Color.parseColor("#FF5291FF")
        val COLOR_OFF = Color.parseColor("#FFE5E5E5")
    }
}
