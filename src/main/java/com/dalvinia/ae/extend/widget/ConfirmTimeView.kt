/*
 * Centered dialog that shows the tips text and the exam time, with a fixed confirm label. Cancel
 * only dismisses. Confirm dismisses and then calls the listener set through
 * setConfirmTimeViewOnClick.
 */
package com.dalvinia.ae.extend.widget

import android.content.Context
import android.widget.TextView
import com.dalvinia.ae.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ConfirmTimeView(
    context: Context,
    var tips: String = "",
    var examTime: String = ""
) :
    CenterPopupView(context) {
    private var confirmTimeViewOnClick: ConfirmTimeViewOnClick? = null

    fun setConfirmTimeViewOnClick(confirmViewOnClick: ConfirmTimeViewOnClick?): ConfirmTimeView {
        confirmTimeViewOnClick = confirmViewOnClick
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.confirm_time_view

    /**
     * With no maxWidth configured, a 1080 px wide app gives 1080 × 0.7 = 756 px, and any
     * fractional result is truncated.
     */
    override fun getMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getAppWidth(context) * .7f).toInt() else popupInfo.maxWidth
    }

    override fun onCreate() {
        super.onCreate()

        // The text comes from the constructor values when the popup is created. Changing tips or
        // examTime afterwards does not update the shown views.
        findViewById<TextView>(R.id.tips_content_tv).text = tips
        findViewById<TextView>(R.id.tips_time_tv).text = examTime

        findViewById<TextView>(R.id.tv_confirm).text = "继续考试"

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            confirmTimeViewOnClick?.apply {
                onConfirmClick()
            }
        }
    }


    interface ConfirmTimeViewOnClick {
        fun onConfirmClick()
    }
}
