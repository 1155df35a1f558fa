package com.dalvinia.ae.api

import android.content.Context
import android.text.TextUtils
import com.dalvinia.ae.api.bean.APIResult
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.utils.Helper
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.trello.rxlifecycle3.components.support.RxFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

fun <T : Any> Observable<APIResult<T>>.dispatchFragmentDefault(
    context: RxFragment
): Observable<T> {
    // Binding to PAUSE disposes the request when the fragment pauses, so no callback runs against
    // a paused fragment.
    return this.compose(context.bindUntilEvent<APIResult<T>>(FragmentEvent.PAUSE))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .filter { t ->
            // Only 200 and 707 are passed on; anything else is reported here and dropped
            if (t.code != 200 && t.code != 707) {
                if (!TextUtils.isEmpty(t.msg)) {
                    ToastManager.showError(t.msg, 500L)
                }
                // The filter drops login-required codes here, so the routing in failure only sees
                // them if they arrive as exceptions.
                if (APIResponseCode.isNeedLoginCode(t.code)) {
                    Helper.route("/security/login")
                }
                false
            } else {
                true
            }
        }
        .flatMap { t ->
            if (t.code == 200) {
                // A 200 with null data becomes an APIException with code -99999 rather than
                // emitting nothing, so success is never called without a value.
                t.data?.let { Observable.just(it) } ?: Observable.error<T>(APIException(-99999, t.msg))
            } else {
                // A 707 reaches this point and is turned into an APIException carrying 707, so
                // callers see it through failure rather than success.
                Observable.error<T>(APIException(t.code, t.msg))
            }
        }
        .onErrorResumeNext(Function<Throwable, ObservableSource<T>> { t ->
            Observable.error<T>(CustomException.handleException(t))
        })
        .doOnError {}
}

fun <T : Any> Observable<APIResult<T>>.runAppRx(
    context: Context?,
    next: (T) -> Unit,
    error: (APIException) -> Unit = { ToastManager.showError(it.msg, 500L) },
    completed: () -> Unit = {}
) {
    context?.let {
        // Nothing is subscribed when context is null, so none of the callbacks run.
        RxUtils.dispatchApp(this, context)
            .subscribe(object : APIResponse<T>(context, false) {
                override fun onComplete() {
                    completed()
                }

                override fun success(data: T) {
                    next(data)
                }

                override fun failure(e: Throwable) {
                    val handleException = CustomException.handleException(e)
                    // A login-required error routes to login and skips the error callback
                    // entirely.
                    if (APIResponseCode.isNeedLoginCode(handleException.code)) {
                        Helper.route("/security/login")
                        return
                    }
                    error(handleException)
                }


            })
    }

}

/**
 * Unlike the non-null overload, this one calls error even after routing to login, and toasts other
 * errors only when isShow is true.
 */
fun <T : Any> Observable<APIResult<T>>.runRx(
    context: RxAppCompatActivity?,
    isShow: Boolean = false,
    next: (T) -> Unit,
    error: (APIException) -> Unit = {},
    completed: () -> Unit = {}
) {
    context?.let {
        RxUtils.dispatchDefault(this, context).subscribe(object : APIResponse<T>(context, isShow) {
            override fun onComplete() {
                // super.onComplete runs first because this variant passes isShow through to
                // APIResponse, unlike the overloads that skip it.
                super.onComplete()
                completed()
            }


            override fun success(data: T) {
                next(data)
            }

            override fun failure(e: Throwable) {
                val handleException = CustomException.handleException(e)
                if (APIResponseCode.isNeedLoginCode(handleException.code)) {
                    ToastManager.showError(handleException.msg, 500L)
                    Helper.route("/security/login")
                } else {
                    if (isShow) ToastManager.showError(handleException.msg, 500L)
                }
                error(handleException)

            }

        })
    }

}

/**
 * The default-error variant for a non-null activity; a login-required error shows its toast,
 * routes to login and does not call error.
 */
fun <T : Any> Observable<APIResult<T>>.runRx(
    context: RxAppCompatActivity,
    next: (T) -> Unit,
    error: (APIException) -> Unit = {},
    completed: () -> Unit = {}
) {
    RxUtils.dispatchDefault(this, context).subscribe(object : APIResponse<T>(context, false) {
        override fun onComplete() {
            completed()
        }

        override fun success(data: T) {
            next(data)
        }

        override fun failure(e: Throwable) {
            val handleException = CustomException.handleException(e)
            if (APIResponseCode.isNeedLoginCode(handleException.code)) {
                ToastManager.showError(handleException.msg, 500L)
                Helper.route("/security/login")
                return
            }
            error(handleException)

        }

    })

}

/**
 * Every failure here shows a toast regardless of isShow, and error is always called afterwards,
 * including after routing to login.
 */
fun <T : Any> Observable<APIResult<T>>.runRxFragment(
    fragment: RxFragment,
    isShow: Boolean = false,
    next: (T) -> Unit,
    error: (APIException) -> Unit = {},
    completed: () -> Unit = {}
) {
    val observable = dispatchFragmentDefault(fragment)
    // requireActivity throws if the fragment is not attached at subscription time.
    observable.subscribe(object : APIResponse<T>(fragment.requireActivity(), isShow) {
        override fun onComplete() {
            super.onComplete()
            completed()
        }


        override fun success(data: T) {
            next(data)
        }

        override fun failure(e: Throwable) {
            val handleException = CustomException.handleException(e)
            if (APIResponseCode.isNeedLoginCode(handleException.code)) {
                ToastManager.showError(handleException.msg, 500L)
                Helper.route("/security/login")
            } else {
                ToastManager.showError(handleException.msg, 500L)
            }
            error(handleException)

        }

    })

}

/**
 * Like the isShow overload but with isShow false and without calling super.onComplete.
 */
fun <T : Any> Observable<APIResult<T>>.runRxFragment(
    fragment: RxFragment,
    next: (T) -> Unit,
    error: (APIException) -> Unit = {},
    completed: () -> Unit = {}
) {
    val observable = dispatchFragmentDefault(fragment)
    observable.subscribe(object : APIResponse<T>(fragment.requireActivity(), false) {
        override fun onComplete() {
            completed()
        }


        override fun success(data: T) {
            next(data)
        }

        override fun failure(e: Throwable) {
            val handleException = CustomException.handleException(e)
            if (APIResponseCode.isNeedLoginCode(handleException.code)) {
                ToastManager.showError(handleException.msg, 500L)
                Helper.route("/security/login")
            } else {
                ToastManager.showError(handleException.msg, 500L)
            }
            error(handleException)

        }

    })

}
