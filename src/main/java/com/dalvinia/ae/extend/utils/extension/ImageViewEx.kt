/*
 * Applies a saturation color matrix as a color filter, to an image view's content or to a view
 * group's background drawable.
 */
package com.dalvinia.ae.extend.utils.extension

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 饱和度
 *
 * @param sat 浮点 0-1f
 */
fun ImageView.setSaturation(sat: Float) {
    val matrix: ColorMatrix = ColorMatrix()
    // 0 gives grayscale, 1 leaves colors unchanged.
    matrix.setSaturation(sat)
    colorFilter = ColorMatrixColorFilter(matrix)
}

/**
 * 饱和度
 *
 * @param sat 浮点 0-1f
 */
fun ViewGroup.setSaturation(sat: Float) {
    val matrix = ColorMatrix()
    matrix.setSaturation(sat)
    background.colorFilter = ColorMatrixColorFilter(matrix)
}
