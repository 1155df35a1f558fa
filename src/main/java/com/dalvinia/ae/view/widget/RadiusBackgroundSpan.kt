package com.dalvinia.ae.view.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.dalvinia.ae.extend.utils.SizeUtil

class RadiusBackgroundSpan(textColor: Int, radiusBgColor: Int, radius: Int):ReplacementSpan() {
    private val mTextColor: Int
    private val mRadiusBgColor: Int
    private val mRadius: Int
    private var mSize = 0
    init {
        mTextColor=textColor
        mRadiusBgColor=radiusBgColor
        mRadius=radius
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The measured width is kept for draw(), which runs after getSize() and uses it for the
        // background's right edge and the text x.
        mSize=paint.measureText(text, start, end).toInt()
        return mSize
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val color: Int = paint.getColor()
        paint.setColor(mRadiusBgColor)
        paint.setAntiAlias(true)
        // The background spans one ascent-to-descent line around the baseline y; its right edge is
        // the span start plus the span width minus 2sp.
        val rect=RectF(x, y.toFloat() + paint.ascent(), x + (mSize - SizeUtil.sp2px(2F)).toFloat(), y.toFloat() + paint.descent())
        canvas.drawRoundRect(rect, mRadius.toFloat(), mRadius.toFloat(), paint)
        paint.setColor(mTextColor)
        // Changing the text size here also changes the shared paint for later drawing in this
        // layout pass.
        paint.textSize= SizeUtil.sp2px(9f)
        // Text x is the span start plus a third of half the width, e.g. width 60 gives
        // (60 - 30) / 3 = 10; the baseline is raised by half the radius.
        canvas.drawText(text!!, start, end, x + ((mSize - mSize/2)/3).toFloat(), y.toFloat()-mRadius/2, paint)
    }
}
