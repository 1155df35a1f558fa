/*
 * Centered confirm dialog with tips text, a confirm button titled by oKTitle, and an optional
 * cancel button. Each button dismisses the dialog and then calls its own optional listener. The
 * cancel listener uses the same ConfirmViewOnClick type, so its onConfirmClick is what runs on
 * cancel.
 */
package com.dalvinia.ae.extend.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalvinia.ae.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ConfirmView(
    context: Context,
    var tips: CharSequence = "",
    var oKTitle: String = "确认"
) :
    CenterPopupView(context) {

    private var confirmViewOnClick: ConfirmViewOnClick? = null
    /**
     * Called through onConfirmClick when cancel is tapped, despite sharing the confirm callback's
     * interface.
     */
    private var onCancelViewOnClick: ConfirmViewOnClick? = null

    /**
     * Read only in onCreate, so it must be set before the popup is created. False hides the cancel
     * button and its divider line.
     */
    var isShowCancel = true


    /**
     * Returns this so setters can be chained. The listener is read at click time, so setting it
     * later still takes effect.
     */
    fun setConfirmViewOnClick(confirmViewOnClick: ConfirmViewOnClick?): ConfirmView {
        this.confirmViewOnClick = confirmViewOnClick
        return this
    }

    fun setCancelViewOnClick(onCancelViewOnClick: ConfirmViewOnClick?): ConfirmView {
        this.onCancelViewOnClick = onCancelViewOnClick
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.confirm_view

    override fun getMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getAppWidth(context) * .7f).toInt() else popupInfo.maxWidth
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tips_content_tv).text = tips
        oKTitle.let { findViewById<TextView>(R.id.tv_confirm).text = it }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            onCancelViewOnClick?.apply {
                onConfirmClick()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            confirmViewOnClick?.apply {
                onConfirmClick()
            }
        }
        if (!isShowCancel) {
            findViewById<TextView>(R.id.tv_cancel).visibility = GONE
            findViewById<View>(R.id.btn_line_view).visibility = GONE
        } else {
            findViewById<TextView>(R.id.tv_cancel).visibility = VISIBLE
            findViewById<View>(R.id.btn_line_view).visibility = VISIBLE
        }
    }


    interface ConfirmViewOnClick {
        fun onConfirmClick()
    }
}
