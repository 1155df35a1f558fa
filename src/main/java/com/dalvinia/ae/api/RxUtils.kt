package com.dalvinia.ae.api

import android.content.Context
import android.text.TextUtils
import com.dalvinia.ae.api.bean.APIResult
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.utils.Helper
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

object RxUtils {
    fun <T> Observable<T>.dispatchDownload(context: Context): Observable<T> {
        val this_ = this
        // The cast throws ClassCastException when the context is not an RxAppCompatActivity; the
        // binding ends the stream at the lifecycle event opposite to the one it was subscribed in.
        return (context as RxAppCompatActivity).bindToLifecycle<T>()
            .let { this_.compose<T>(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * The context parameter is not read here, so this stream is not tied to any lifecycle and
     * keeps running after the screen closes.
     */
    fun <T> Observable<APIResult<T>>.dispatchApp(context: Context): Observable<T> {

        return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).filter { t: APIResult<T> ->
                val code = t.code
                // Only 200 and 707 pass the filter; any other code is dropped here after the toast
                // and login routing, so downstream never sees it and the stream can complete with
                // no item and no error.
                if (code != 200 && t.code != 707) {
                    if (!TextUtils.isEmpty(t.msg)) {
                        ToastManager.showError(t.msg, 500)
                    }
                    if (APIResponseCode.isNeedLoginCode(code)) {
                        Helper.route("/security/login")
                    }
                    false
                } else {
                    true
                }
            }.flatMap { apiResult: APIResult<T> ->
                if (apiResult.code == 200) {
                    // A 200 with null data becomes an error with code -99999, because
                    // Observable.just rejects null.
                    if (apiResult.data == null) {
                        Observable.error <T>(APIException(-99999, apiResult.msg))
                    } else
                        Observable.just(apiResult.data)
                } else
                    Observable.error <T>(APIException(apiResult.code, apiResult.msg))
            }.observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext { throwable: Throwable ->
                Observable.error(
                    CustomException.handleException(
                        throwable
                    )
                )
            }.doOnError(object : io.reactivex.functions.Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                }
            })
    }

    fun <T> Observable<APIResult<T>>.dispatchDefault(context: RxAppCompatActivity): Observable<T> {
        // Binding until PAUSE drops the request when the activity pauses, so its result never
        // arrives after the user leaves.
        return this@dispatchDefault
            .compose<APIResult<T>>(context.bindUntilEvent<APIResult<T>>(ActivityEvent.PAUSE))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(object :
                    Predicate<APIResult<T>> {
                @Throws(Exception::class)
                override fun test(t: APIResult<T>): Boolean {
                    val code = t.code
                    when (code) {
                        200, 707 -> return true
                    }
                    if (!TextUtils.isEmpty(t.msg)) {
                        // The filter already runs on the main thread after observeOn, so
                        // runOnUiThread runs the toast at once rather than posting it.
                        context.runOnUiThread { ToastManager.showError(t.msg, 500) }
                    }
                    if (APIResponseCode.isNeedLoginCode(code)) {
                        Helper.route("/security/login")
                    }
                    return false
                }
            })
            .flatMap(
                object :
                    Function<APIResult<T>, ObservableSource<T>> {
                    @Throws(Exception::class)
                    override fun apply(apiResult: APIResult<T>): ObservableSource<T> {
                        // A 707 passes the filter but is turned into an APIException carrying that
                        // code, so callers see it through onError.
                        return if (apiResult.code == 200) {
                            if (apiResult.data == null) {
                                Observable.error(APIException(-99999, apiResult.msg))
                            } else Observable.just(apiResult.data)
                        } else Observable.error(APIException(apiResult.code, apiResult.msg))
                    }
                }
            )
            .onErrorResumeNext(
                object :
                    Function<Throwable, ObservableSource<T>> {
                    @Throws(Exception::class)
                    override fun apply(throwable: Throwable): ObservableSource<T> {
                        // Every error, including APIException, is mapped through
                        // CustomException.handleException before it reaches the subscriber.
                        return Observable.error(CustomException.handleException(throwable))
                    }
                }
            )
            .doOnError(object :
                    io.reactivex.functions.Consumer<Throwable> {
                @Throws(Exception::class)
                override fun accept(throwable: Throwable) {
                }
            })
    }
}
