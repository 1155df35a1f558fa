/*
 * Turns any Throwable from a request into an APIException with a code and a Chinese display
 * message. A Retrofit HttpException keeps its HTTP status as the code, gets a message for each
 * listed status, and falls back for unlisted ones. Other throwables are matched by type in a fixed
 * order and mapped to an APIResponseCode value or -200. An APIException is returned as it is, and
 * anything unmatched becomes UNKNOWN.
 */
package com.dalvinia.ae.api

import android.net.ParseException
import android.nfc.FormatException
import android.text.TextUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 前台处理的错误集合
 */
class CustomException {
    companion object {
        /**
         * Only the type of e itself is tested, not its cause chain. Each branch passes e.message
         * to the constructor and then replaces msg. As a result, getMessage() on the result still
         * returns the original text, while msg and toString return the display text.
         */
        fun handleException(e: Throwable): APIException {
            val exception: APIException
            if (e is HttpException) { // HTTP错误
                // code() is the HTTP status and message() is its reason text, which stays as msg
                // unless a case below replaces it. For example, a 500 ends as code 500 with 服务器出错.
                exception = APIException(e.code(), e.message(), e)
                // The login codes are matched here as HTTP statuses. All eight of them set the
                // same logged-in-elsewhere text.
                when (exception.code) {
                    APIResponseCode.INTERNAL_SERVER_ERROR -> {
                        exception.msg("服务器出错")
                    }
                    APIResponseCode.FORBIDDEN -> {
                        exception.msg("禁止访问")
                    }
                    APIResponseCode.SERVICE_UNAVAILABLE -> {
                        exception.msg("服务器不可用")
                    }
                    APIResponseCode.BAD_GATEWAY -> {
                        exception.msg("无效的请求")
                    }
                    APIResponseCode.GATEWAY_TIMEOUT -> {
                        exception.msg("网关响应超时")
                    }
                    APIResponseCode.UNAUTHORIZED -> {
                        exception.msg("未授权的请求")
                    }
                    APIResponseCode.HANDEL_ERROR -> {
                        exception.msg("接口处理失败")
                    }

                    APIResponseCode.NOT_FOUND -> {
                        exception.msg("服务器地址未找到")
                    }

                    APIResponseCode.ACCESS_DENIED -> {
                        exception.msg("网络错误")
                    }

                    APIResponseCode.REQUEST_TIMEOUT -> {
                        exception.msg("请求超时")
                    }

                    /**
                     * 异地登录
                     */
                    APIResponseCode.USER_TOKEN_INVALID -> {
                        exception.msg("您的账号在其他设备登录，本次登录已退出")
                    }

                    APIResponseCode.USER_iS_LOGIN_OTHER -> {
                        exception.msg("您的账号在其他设备登录，本次登录已退出")
                    }
                    APIResponseCode.USER_iS_LOGIN_OTHER_3 -> {
                        exception.msg("您的账号在其他设备登录，本次登录已退出")
                    }
                    APIResponseCode.USER_iS_LOGIN_OTHER_1 -> {
                        exception.msg("您的账号在其他设备登录，本次登录已退出")
                    }
                    APIResponseCode.USER_iS_LOGIN_OTHER_2 -> {
                        exception.msg("您的账号在其他设备登录，本次登录已退出")
                    }

                    /**
                     * 票据过期
                     */
                    APIResponseCode.USER_NOT_SIGN -> {
                        // 用户登录失效
                        exception.msg("您的账号在其他设备登录，本次登录已退出")
                    }
                    /**
                     * 票据过期
                     */
                    APIResponseCode.USER_ROLE_ERROR -> {
                        // 用户登录失效
                        exception.msg("您的账号在其他设备登录，本次登录已退出")
                    }
                    /**
                     * 票据过期
                     */
                    APIResponseCode.USER_SIGN_EXPIRE -> {
                        // 用户登录过期
                        exception.msg("您的账号在其他设备登录，本次登录已退出")
                    }
                    else -> {
                        // An unlisted status keeps a non-empty reason text. Otherwise the code
                        // tries the throwable's message, then its localized message, then 未知错误, in
                        // that order.
                        if (TextUtils.isEmpty(exception.msg)) {
                            exception.msg(e.message!!)
                        }
                        if (TextUtils.isEmpty(exception.msg) && e.localizedMessage != null) {
                            exception.msg(e.localizedMessage)
                        }
                        if (TextUtils.isEmpty(exception.msg)) {
                            exception.msg("未知错误")
                        }
                    }
                }
                return exception
            } else if (e is JSONException || e is ParseException) {
                exception = APIException(APIResponseCode.PARSE_ERROR, e.message, e)
                exception.msg("解析错误")
                return exception
            } else if (e is ConnectException) {
                exception = APIException(APIResponseCode.NETWORK_ERROR, e.message, e)
                exception.msg("网络异常，请检查网络")
                return exception
            } else if (e is SSLHandshakeException) {
                exception = APIException(APIResponseCode.SSL_ERROR, e.message, e)
                exception.msg("证书验证失败")
                return exception
            } else if (e is CertPathValidatorException) {
                exception = APIException(APIResponseCode.SSL_NOT_FOUND, e.message, e)
                exception.msg("证书路径没找到")
                return exception
            } else if (e is SSLPeerUnverifiedException) {
                exception = APIException(APIResponseCode.SSL_NOT_FOUND, e.message, e)
                exception.msg("无有效的SSL证书")
                return exception
            } else if (e is ConnectTimeoutException) {
                exception = APIException(APIResponseCode.TIMEOUT_ERROR, e.message, e)
                exception.msg("服务器连接超时")
                return exception
            } else if (e is SocketTimeoutException) {
                exception = APIException(APIResponseCode.TIMEOUT_ERROR, e.message, e)
                exception.msg("服务器连接超时")
                return exception
            } else if (e is ClassCastException) {
                exception = APIException(APIResponseCode.FORMAT_ERROR, e.message, e)
                exception.msg("类型转换出错")
                return exception
            } else if (e is NullPointerException) {
                exception = APIException(APIResponseCode.NULL, e.message, e)
                exception.msg("数据有空")
                return exception
            } else if (e is FormatException) {
                // -200 is written as a literal and is not one of the APIResponseCode constants.
                exception = APIException(-200, e.message, e)
                exception.msg("服务端返回数据格式异常")
                return exception
            } else if (e is UnknownHostException){
                // This reuses NOT_FOUND (404), so by code alone it cannot be told apart from an
                // HTTP 404.
                exception = APIException(APIResponseCode.NOT_FOUND, e.message, e)
                exception.msg("服务器地址未找到,请检查网络或Url")
                return exception
            } else if (e is APIException) {
                return e
            }
            // Anything else, such as an IllegalStateException, becomes UNKNOWN (1000) with its own
            // message, or 发生错误 when that message is null.
            exception = APIException(APIResponseCode.UNKNOWN, e.message, e)
            exception.msg(e.message ?: "发生错误")
            return exception
        }
    }
}
