package com.dalvinia.ae.view

/**
 * 弹窗确认回调，参数为发出回调的弹窗本身（例如 StudentConfirmView）
 */
interface DialogOnClick<T> {
    fun onConfirm(data: T)
}
