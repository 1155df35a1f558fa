/*
 * Base RxJava Observer that passes each emitted item to success and any error to failure. When
 * isShow is true, it shows a progress indicator from subscription until completion or error.
 */
package com.dalvinia.ae.api

import android.content.Context
import com.dalvinia.ae.extend.manager.ToastManager
import com.haoge.easyandroid.easy.EasyLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 处理服务器数据的基类
 */
abstract class APIResponse<T>(
    val context: Context,
    private var isShow: Boolean = false,
) : Observer<T> {

    abstract fun success(data: T)
    abstract fun failure(e: Throwable)
    override fun onSubscribe(d: Disposable) {
        if (isShow) ToastManager.showProgress(context, "请稍等..")
    }

    override fun onComplete() {
        if (isShow)  ToastManager.dismissProgress()
    }

    override fun onNext(t: T) {
        success(t)
    }

    /**
     * The indicator is also dismissed here, because RxJava does not call onComplete after onError.
     */
    override fun onError(e: Throwable) {
        EasyLog.DEFAULT.tag("APIResponse").e(e)
        if (isShow)  ToastManager.dismissProgress()
        failure(e)
    }
}
