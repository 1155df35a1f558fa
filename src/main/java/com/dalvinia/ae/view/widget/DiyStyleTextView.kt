/*
 * Builds a SpannableString that holds the whole text and lays a ForegroundColorSpan over each
 * regex match before setting it as the text. The base colour is the TextView's own text colour, so
 * only the matched ranges carry a span.
 */
package com.dalvinia.ae.view.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Tip line of the slider captcha (dragTvTips in drag_view): a TextView that shows a sentence with
 * one part of it in its own colour, e.g. "验证成功，用时0.8秒" with "0.8秒" in green.
 */
class DiyStyleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows [text] in [baseColor], with every match of [highlight] (a regular expression) in
     * [highlightColor]. An empty or non-matching pattern leaves the whole text in [baseColor].
     */
    fun setDiyText(
        text: String,
        highlight: String,
        highlightColor: Int,
        baseColor: Int = Color.parseColor("#FF595959"),
    ) {
        setTextColor(baseColor)
        val spannable = SpannableString(text)
        if (highlight.isNotEmpty()) {
            // The pattern is compiled as a regex, so a literal such as 0.8秒 matches its dot as any
            // character.
            Regex(highlight).findAll(text).forEach { match ->
                // Zero-length matches would add empty spans, which colour nothing.
                if (match.range.isEmpty()) return@forEach
                // IntRange.last is inclusive and setSpan's end is exclusive, hence the +1: a match
                // at 5..8 is spanned from 5 to 9.
                spannable.setSpan(
                    ForegroundColorSpan(highlightColor),
                    match.range.first,
                    match.range.last + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        setText(spannable)
    }
}
