/*
 * Centered confirm dialog built from living_confirm_view, with tips text, a confirm button titled
 * by oKTitle, and an optional cancel button. Each button dismisses first and then calls its own
 * optional listener, both of the nested ConfirmViewOnClick type. isShowCancel is read once in
 * onCreate to show or hide the cancel button and its divider.
 */
package com.dalvinia.ae.extend.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalvinia.ae.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class LivingConfirmView(
    context: Context,
    var tips: CharSequence = "",
    var oKTitle: String = "确认"
) :
    CenterPopupView(context) {

    private var confirmViewOnClick: ConfirmViewOnClick? = null
    /**
     * Called through onConfirmClick when cancel is tapped.
     */
    private var onCancelViewOnClick: ConfirmViewOnClick? = null

    var isShowCancel = true


    /**
     * Returns this for chaining. The listener field is read when the button is tapped, so setting
     * it after the popup is shown still works.
     */
    fun setConfirmViewOnClick(confirmViewOnClick: ConfirmViewOnClick?): LivingConfirmView {
        this.confirmViewOnClick = confirmViewOnClick
        return this
    }

    fun setCancelViewOnClick(onCancelViewOnClick: ConfirmViewOnClick?): LivingConfirmView {
        this.onCancelViewOnClick = onCancelViewOnClick
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.living_confirm_view

    /**
     * For example, a 1079 px app width gives 755.3, which is truncated to 755 px.
     */
    override fun getMaxWidth(): Int {
        // The fallback is 70% of app width; a configured maxWidth is returned as is.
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
