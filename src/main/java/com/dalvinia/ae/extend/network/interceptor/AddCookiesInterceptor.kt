/*
 * Adds stored login credentials to each outgoing request before it is sent. It reads the cookie
 * set that ReceivedCookiesInterceptor saves and the token under KEY_TOKEN from KvManager on every
 * call. Because of that, a login or logout applies to the next request without rebuilding the
 * client.
 */
package com.dalvinia.ae.extend.network.interceptor

import com.dalvinia.ae.hepler.KvManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求带上登录凭证。
 *
 * - the cookies ReceivedCookiesInterceptor stored, joined into one "Cookie" header;
 * - the login token saved under "bc_token" (LoginActivity, BindMobileActivity), as
 *   "Authorization: Bearer <token>".
 *
 * Headers the request already carries are left as they are; nothing is added when nothing is
 * stored (e.g. before login or after UserDefaultsManager.clearUserInfo).
 */
class AddCookiesInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val cookies = KvManager.getSet(ReceivedCookiesInterceptor.KEY_COOKIES)
        if (!cookies.isNullOrEmpty() && request.header("Cookie") == null) {
            // Example: stored entries "a=1" and "b=2" give "Cookie: a=1; b=2", in the set's
            // iteration order.
            builder.header("Cookie", cookies.joinToString("; "))
        }

        val token = KvManager.getString(KEY_TOKEN, "")
        // The empty default means a missing token skips the header.
        if (token.isNotEmpty() && request.header(HEADER_TOKEN) == null) {
            builder.header(HEADER_TOKEN, "Bearer $token")
        }
        return chain.proceed(builder.build())
    }

    companion object {
        /** KvManager key of the login token */
        const val KEY_TOKEN = "bc_token"

        /** Header that carries the token */
        const val HEADER_TOKEN = "Authorization"
    }
}
