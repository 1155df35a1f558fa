package com.dalvinia.ae.hepler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：每个条目之后（最后一个除外）留出 [dividerHeightPx] 像素并用 [color] 填充；
 * color 为 0（透明）时只留间距。
 *
 * [orientation] follows RecyclerView: VERTICAL (1) puts the divider below an item, HORIZONTAL (0)
 * to its right.
 */
class DividerItemDecoration(
    @Suppress("UNUSED_PARAMETER") context: Context?,
    private val orientation: Int,
    private val dividerHeightPx: Int,
    color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, dividerHeightPx, 0)
        } else {
            outRect.set(0, 0, 0, dividerHeightPx)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0 || dividerHeightPx <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.HORIZONTAL) {
                val left = child.right + params.rightMargin
                c.drawRect(
                    left.toFloat(), parent.paddingTop.toFloat(),
                    (left + dividerHeightPx).toFloat(), (parent.height - parent.paddingBottom).toFloat(),
                    paint
                )
            } else {
                val top = child.bottom + params.bottomMargin
                c.drawRect(
                    parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + dividerHeightPx).toFloat(),
                    paint
                )
            }
        }
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && position == state.itemCount - 1
    }
}
