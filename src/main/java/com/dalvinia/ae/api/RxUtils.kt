/*
 * Turns RxJava streams of APIResult responses into streams of bare payloads, adding threading,
 * lifecycle binding and shared error handling, then subscribes them with lambda callbacks. The
 * dispatch chains run upstream work on the io scheduler and deliver on the main thread. They drop
 * failed responses after toasting their message and routing login-required codes to the login
 * screen, unwrap data, turn the remaining cases into APIException, and pass every error through
 * CustomException.handleException. Each run function picks one dispatch chain, subscribes an
 * anonymous APIResponse, and forwards its success, failure and onComplete to the caller's next,
 * error and completed lambdas. Activity and fragment variants differ in whether the stream ends at
 * pause and in when a failure is toasted.
 */
package com.dalvinia.ae.api

import android.content.Context
import android.text.TextUtils
import com.dalvinia.ae.api.bean.APIResult
import com.dalvinia.ae.extend.manager.ToastManager
import com.dalvinia.ae.extend.utils.Helper
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.trello.rxlifecycle3.components.support.RxFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

/**
 * The chains here are member extensions, so they can only be called inside an RxUtils scope, which
 * is why the top-level runners wrap them in with(RxUtils).
 */
object RxUtils {
    fun <T> Observable<T>.dispatchDownload(context: Context): Observable<T> {
        // The context must really be an RxAppCompatActivity, or this cast throws
        // ClassCastException before anything subscribes; the item type is kept and nothing is
        // unwrapped.
        return (context as RxAppCompatActivity).bindToLifecycle<T>()
            .let { compose<T>(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Has no lifecycle binding, so the stream lasts until the upstream ends, whatever happens to
     * the screen.
     */
    fun <T> Observable<APIResult<T>>.dispatchApp(context: Context): Observable<T> {

        return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).filter { t: APIResult<T> ->
                val code = t.code
                // USER_iS_NO_BIND_MOBILE passes this filter but becomes an APIException in
                // flatMap, so it reaches the subscriber as an error carrying that code rather than
                // being dropped.
                if (code != APIResponseCode.SUCCESS && t.code != APIResponseCode.USER_iS_NO_BIND_MOBILE) {
                    if (!TextUtils.isEmpty(t.msg)) {
                        ToastManager.showError(t.msg, 500)
                    }
                    // For example, a login-needed code with msg "expired" shows "expired", routes
                    // to login and emits no item, so the subscriber sees only onComplete when the
                    // upstream finishes.
                    if (APIResponseCode.isNeedLoginCode(code)) {
                        Helper.route("/security/login")
                    }
                    false
                } else {
                    true
                }
            }.flatMap { apiResult: APIResult<T> ->
                if (apiResult.code == APIResponseCode.SUCCESS) {
                    // A SUCCESS with null data is never emitted as an item; it becomes
                    // APIException with NULL_SUCCESS and the server's msg.
                    if (apiResult.data == null) {
                        Observable.error <T>(APIException(APIResponseCode.NULL_SUCCESS, apiResult.msg))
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

    /**
     * The lifecycle compose comes first, so the whole chain ends when the activity reaches PAUSE;
     * RxLifecycle ends it by completing, so a request still running at pause ends in onComplete
     * with no item and no error.
     */
    fun <T> Observable<APIResult<T>>.dispatchDefault(context: RxAppCompatActivity): Observable<T> {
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
                        APIResponseCode.SUCCESS, APIResponseCode.USER_iS_NO_BIND_MOBILE -> return true
                    }
                    if (!TextUtils.isEmpty(t.msg)) {
                        // The filter already runs after observeOn(mainThread), so runOnUiThread
                        // shows this toast on the main thread.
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
                        return if (apiResult.code == APIResponseCode.SUCCESS) {
                            if (apiResult.data == null) {
                                Observable.error(APIException(APIResponseCode.NULL_SUCCESS, apiResult.msg))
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
                        // Every error from the filter, flatMap or upstream, network failures
                        // included, is replaced by handleException's result, so subscribers only
                        // ever receive that converted type.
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

/**
 * Fragment counterpart of dispatchDefault; being top-level it needs no RxUtils scope, and it ends
 * the stream at the fragment's PAUSE.
 */
fun <T : Any> Observable<APIResult<T>>.dispatchFragmentDefault(
    context: RxFragment
): Observable<T> {
    return this.compose(context.bindUntilEvent<APIResult<T>>(FragmentEvent.PAUSE))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .filter { t ->
            // Only 200 and 707 are passed on; anything else is reported here and dropped
            if (t.code != APIResponseCode.SUCCESS && t.code != APIResponseCode.USER_iS_NO_BIND_MOBILE) {
                if (!TextUtils.isEmpty(t.msg)) {
                    ToastManager.showError(t.msg, 500L)
                }
                if (APIResponseCode.isNeedLoginCode(t.code)) {
                    Helper.route("/security/login")
                }
                false
            } else {
                true
            }
        }
        .flatMap { t ->
            if (t.code == APIResponseCode.SUCCESS) {
                // Elvis form of the null-data rule: non-null data is emitted, while null data
                // yields APIException with NULL_SUCCESS.
                t.data?.let { Observable.just(it) } ?: Observable.error<T>(APIException(APIResponseCode.NULL_SUCCESS, t.msg))
            } else {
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
    // With a null context nothing is subscribed and none of the callbacks ever run.
    context?.let {
        with(RxUtils) { dispatchApp(context) }
            .subscribe(object : APIResponse<T>(context, false) {
                override fun onComplete() {
                    completed()
                }

                override fun success(data: T) {
                    next(data)
                }

                override fun failure(e: Throwable) {
                    val handleException = CustomException.handleException(e)
                    // Login-required errors route to the login screen and return early, so the
                    // error lambda, including its default toast, is skipped for them.
                    if (APIResponseCode.isNeedLoginCode(handleException.code)) {
                        Helper.route("/security/login")
                        return
                    }
                    error(handleException)
                }


            })
    }

}

fun <T : Any> Observable<APIResult<T>>.runRx(
    context: RxAppCompatActivity?,
    isShow: Boolean = false,
    next: (T) -> Unit,
    error: (APIException) -> Unit = {},
    completed: () -> Unit = {}
) {
    context?.let {
        // Unlike the non-null form, this one calls super.onComplete before completed and hands
        // isShow to APIResponse.
        with(RxUtils) { dispatchDefault(context) }.subscribe(object : APIResponse<T>(context, isShow) {
            override fun onComplete() {
                super.onComplete()
                completed()
            }


            override fun success(data: T) {
                next(data)
            }

            override fun failure(e: Throwable) {
                val handleException = CustomException.handleException(e)
                // Login errors are always toasted and routed, other errors are toasted only when
                // isShow is true, and the error lambda runs in both cases.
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

fun <T : Any> Observable<APIResult<T>>.runRx(
    context: RxAppCompatActivity,
    next: (T) -> Unit,
    error: (APIException) -> Unit = {},
    completed: () -> Unit = {}
) {
    // Login errors are toasted and routed, and the early return skips the error lambda; all other
    // errors reach error with no toast.
    with(RxUtils) { dispatchDefault(context) }.subscribe(object : APIResponse<T>(context, false) {
        // super.onComplete is not called here, unlike the isShow form.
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

fun <T : Any> Observable<APIResult<T>>.runRxFragment(
    fragment: RxFragment,
    isShow: Boolean = false,
    next: (T) -> Unit,
    error: (APIException) -> Unit = {},
    completed: () -> Unit = {}
) {
    val observable = dispatchFragmentDefault(fragment)
    // requireActivity throws IllegalStateException when the fragment is not attached, so this must
    // be called while it is attached.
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
            // Both branches toast handleException's msg; only login codes also route, and the
            // error lambda always follows.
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

fun <T : Any> Observable<APIResult<T>>.runRxFragment(
    fragment: RxFragment,
    next: (T) -> Unit,
    error: (APIException) -> Unit = {},
    completed: () -> Unit = {}
) {
    val observable = dispatchFragmentDefault(fragment)
    // Same flow as the isShow form, but APIResponse gets false and onComplete skips
    // super.onComplete.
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

/**
 * The forms whose trailing lambda is next, as callers write `runRx(this) { … }` and
 * `runRx(this, true) { … }`; the other callbacks keep their defaults.
 */
fun <T : Any> Observable<APIResult<T>>.runRx(context: RxAppCompatActivity, next: (T) -> Unit) =
    runRx(context, next, {}, {})

/**
 * Forwards to the nullable-context runRx, so a null activity is accepted and simply subscribes
 * nothing.
 */
fun <T : Any> Observable<APIResult<T>>.runRx(context: RxAppCompatActivity?, isShow: Boolean, next: (T) -> Unit) =
    runRx(context, isShow, next, {}, {})

/**
 * Forwards to the four-lambda fragment overload with empty error and completed lambdas, so
 * failures are still toasted there.
 */
fun <T : Any> Observable<APIResult<T>>.runRxFragment(fragment: RxFragment, next: (T) -> Unit) =
    runRxFragment(fragment, next, {}, {})

/**
 * Forwards to the isShow fragment overload; failures are toasted whatever isShow is, since that
 * overload toasts in both branches.
 */
fun <T : Any> Observable<APIResult<T>>.runRxFragment(fragment: RxFragment, isShow: Boolean, next: (T) -> Unit) =
    runRxFragment(fragment, isShow, next, {}, {})
