/*
 * Converts dp and sp to pixels using the given context's display metrics, or the system's metrics
 * when no context is passed.
 */
package com.dalvinia.ae.extend.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp / sp 转像素。Without a context the system display metrics are used.
 */
object SizeUtil {

    fun dp2px(dp: Float, context: Context? = null): Float {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        // Example: 16dp at density 2 gives 32px; sp also follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    fun sp2px(sp: Float, context: Context? = null): Float {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)
    }
}
