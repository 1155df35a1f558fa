/*
 * Wraps toast and dialog libraries so callers show success, error or plain toasts and a progress
 * spinner with one call each; success and error differ only in their custom layout.
 */
package com.dalvinia.ae.extend.manager

import android.content.Context
import com.dalvinia.ae.R
import com.hjq.toast.ToastParams
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.CustomViewToastStyle
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MStatusDialog

/**
 * @des ToastUtils工具类
 */
object ToastManager {

    fun showSuccess(msg: String = "") {
        val params = ToastParams()
        params.text = msg
        params.style = (CustomViewToastStyle(R.layout.toast_success_view))
        ToastUtils.show(params)
    }

    fun showError(msg: String = "", delayMillis: Long = 0) {
        val params = ToastParams()
        params.text = msg
        // delayMillis postpones the toast; 0 shows it at once.
        params.delayMillis = delayMillis
        params.style = (CustomViewToastStyle(R.layout.toast_error_view))
        ToastUtils.show(params)
    }

    fun showToast(msg: String = "", delayMillis: Long = 0) {
        val params = ToastParams()
        params.text = msg
        params.delayMillis = delayMillis
        ToastUtils.show(params)
    }

    fun dismiss() {
        val manager = AppManager.instance
        // Nothing happens when there is no top activity.
        manager.topActivity?.let {
            var dialog = MStatusDialog(it)
            dialog.dismiss()
        }
    }
    /**
     * 菊花转
     */
    fun showProgress(context: Context, msg: String = "") {
        // Clears any progress dialog already showing, so only one spinner is up at a time.
        MProgressDialog.dismissProgress()
        MProgressDialog.showProgress(context, msg)
    }

    fun dismissProgress() {
        MProgressDialog.dismissProgress()
    }
}
