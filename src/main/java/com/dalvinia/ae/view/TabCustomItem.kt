package com.dalvinia.ae.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * 选中 Tab 的样式：用一个加粗、稍大的主题色文字作为 tab 的 customView。
 *
 * The plain look comes back when the caller sets customView to null (onTabUnselected).
 */
class TabCustomItem private constructor() {

    fun setTab(context: Context, tab: TabLayout.Tab?) {
        tab ?: return
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            text = tab.text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, SELECTED_TEXT_SIZE_SP)
            setTextColor(SELECTED_TEXT_COLOR)
            typeface = Typeface.DEFAULT_BOLD
            maxLines = 1
        }
        tab.customView = textView
    }

    companion object {
        private const val SELECTED_TEXT_SIZE_SP = 16f
        private val SELECTED_TEXT_COLOR = Color.parseColor("#FF5291FF")

        val instance: TabCustomItem by lazy { TabCustomItem() }
    }
}
