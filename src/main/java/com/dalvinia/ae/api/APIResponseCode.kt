/*
 * Holds the integer codes used across the API layer: HTTP statuses, client-side codes in the 1000s
 * that CustomException gives to local failures, and 7xx login-state codes. isNeedLoginCode checks
 * a code against the fixed set of login codes.
 */
package com.dalvinia.ae.api

/**
 * 基础数据code
 */
class APIResponseCode {
    companion object {
        const val SUCCESS = 200
        const val ACCESS_DENIED = 302
        const val UNAUTHORIZED = 401

        const val FORBIDDEN = 403

        const val NOT_FOUND = 404
        const val REQUEST_TIMEOUT = 408
        const val INTERNAL_SERVER_ERROR = 500
        const val BAD_GATEWAY = 502
        const val SERVICE_UNAVAILABLE = 503
        const val GATEWAY_TIMEOUT = 504

        const val HANDEL_ERROR = 417
        /**
         * CustomException gives this code to NullPointerException failures.
         */
        const val NULL = -100
        const val NULL_SUCCESS = -99999

        /**
         * The codes from 1000 to 1008 are not HTTP statuses. CustomException uses them for parse,
         * network, SSL, timeout and cast failures, and 1000 is its final fallback.
         */
        const val UNKNOWN = 1000
        const val PARSE_ERROR = 1001
        const val NETWORK_ERROR = 1002
        const val HTTP_ERROR = 1003
        const val SSL_ERROR = 1005
        const val TIMEOUT_ERROR = 1006
        const val FORMAT_ERROR = 1008
        const val SSL_NOT_FOUND = 1007

        private const val BUSINESS_ERROR = 801


        /**
         * 用户未登录相关 状态码
         * @USER_NOT_SIGN = 702
         * @USER_ROLE_ERROR = 703
         * @USER_SIGN_EXPIRE = 705
         * @USER_iS_LOGIN_OTHER = 708
         */
        const val USER_NOT_SIGN = 702
        const val USER_ROLE_ERROR = 703

        const val USER_TOKEN_INVALID = 704

        const val USER_SIGN_EXPIRE = 705

        /**
         * 707 is not in loginArr, so isNeedLoginCode returns false for it.
         */
        const val USER_iS_NO_BIND_MOBILE = 707

        const val USER_iS_LOGIN_OTHER = 708

        const val USER_iS_LOGIN_OTHER_1 = 721

        const val USER_iS_LOGIN_OTHER_2 = 722

        const val USER_iS_LOGIN_OTHER_3 = 712

        /**
         *  需要重新登录的状态 code 集合
         */
        private val loginArr =
            intArrayOf(USER_NOT_SIGN, USER_ROLE_ERROR, USER_SIGN_EXPIRE, USER_TOKEN_INVALID, USER_iS_LOGIN_OTHER,USER_iS_LOGIN_OTHER_1,
                USER_iS_LOGIN_OTHER_2,USER_iS_LOGIN_OTHER_3)

        /**
         * 通过code 判断是否需要重新登录
         */
        fun isNeedLoginCode(code: Int): Boolean {
            // Linear scan of the eight codes in loginArr; for example, 712 gives true and 401
            // gives false.
            return loginArr.indexOf(code) != -1
        }

    }
}
