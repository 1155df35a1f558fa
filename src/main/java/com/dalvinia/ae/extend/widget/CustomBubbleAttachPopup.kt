/*
 * Bubble popup attached to an anchor view that shows a fixed hint text. Its bubble colors and
 * arrow size are set in onCreate, after the base setup.
 */
package com.dalvinia.ae.extend.widget

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.dalvinia.ae.R
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils

class CustomBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.custom_bubble_attach_popup
    }

    override fun onCreate() {
        super.onCreate()
        val textView = findViewById<TextView>(R.id.tv_hint_text)
        setBubbleBgColor(Color.parseColor("#80000000"))
        // Arrow sizes are given in dp and converted to pixels, so on a density-2 screen the arrow
        // is about 10 px wide and 8 px high.
        setBubbleShadowColor(-0x1000000)
            .setArrowWidth(
                XPopupUtils.dp2px(
                    context,
                    5f
                )
            )
            .setArrowHeight(
                XPopupUtils.dp2px(
                    context,
                    4f
                )
            )
        textView.text = "学期内的网授课和直播课程安排,切换学期查看课程"
    }
}
