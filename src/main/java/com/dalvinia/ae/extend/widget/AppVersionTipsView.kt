/*
 * Centered dialog with a confirm button labelled by oKTitle and an optional cancel button. Callers
 * must set isShowCancel before the popup is created, because onCreate reads it once to wire the
 * buttons and set their visibility. The confirm listener is read at click time.
 */
package com.dalvinia.ae.extend.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalvinia.ae.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class AppVersionTipsView(
    context: Context,
    var oKTitle: String = "去更新"
) :
    CenterPopupView(context) {
    private var appVersionTipsViewOnClick: AppVersionTipsViewOnClick? = null

    /**
     * When false, the cancel button and its divider are hidden, and confirm no longer dismisses
     * the dialog, so it stays open after confirming.
     */
    var isShowCancel = true

    fun setAppVersionTipsViewOnClick(confirmViewOnClick: AppVersionTipsViewOnClick?): AppVersionTipsView {
        appVersionTipsViewOnClick = confirmViewOnClick
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.app_version_tips_view

    override fun getMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getAppWidth(context) * .7f).toInt() else popupInfo.maxWidth
    }

    override fun onCreate() {
        super.onCreate()
        oKTitle.let { findViewById<TextView>(R.id.tv_confirm).text = it }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Dismissal is requested before the callback runs, so the listener runs while the
            // dialog is already closing.
            if (isShowCancel) {
                dismiss()
            }
            appVersionTipsViewOnClick?.apply {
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

    interface AppVersionTipsViewOnClick {
        fun onConfirmClick()
    }

}
