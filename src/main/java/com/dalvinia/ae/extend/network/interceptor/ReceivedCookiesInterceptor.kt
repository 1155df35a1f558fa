/*
 * Saves cookies from responses so later requests can send them back. After the request proceeds,
 * each Set-Cookie header is parsed and merged into the stored set by name. The whole set is then
 * written back to KvManager; responses without Set-Cookie leave storage untouched.
 */
package com.dalvinia.ae.extend.network.interceptor

import com.dalvinia.ae.hepler.KvManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 保存服务端下发的 Cookie。
 *
 * Every Set-Cookie header of a response is reduced to its "name=value" pair and merged into the
 * stored set (KvManager key [KEY_COOKIES]) by name: a newer value replaces the older one, and a
 * cookie sent with an empty value or Max-Age=0 is dropped. AddCookiesInterceptor sends the set
 * back on later requests.
 */
class ReceivedCookiesInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val headers = response.headers("Set-Cookie")
        if (headers.isNotEmpty()) {
            val cookies = LinkedHashMap<String, String>()
            // Stored entries are keyed by the text before '=', so a new cookie with the same name
            // overwrites the old entry.
            KvManager.getSet(KEY_COOKIES)?.forEach { pair ->
                cookies[pair.substringBefore('=').trim()] = pair
            }
            for (header in headers) {
                val attributes = header.split(';')
                val pair = attributes[0].trim()
                val name = pair.substringBefore('=').trim()
                // A header such as "flag; Path=/" has no '=' in its first part and is skipped.
                if (name.isEmpty() || !pair.contains('=')) continue
                val value = pair.substringAfter('=').trim()
                val expired = attributes.drop(1).any {
                    val attr = it.trim()
                    // Example: "sid=abc; Path=/; Max-Age=0" is dropped, while "Max-Age=x" is read
                    // as 1 and keeps the cookie. Expires and other attributes are not checked.
                    attr.startsWith("Max-Age", ignoreCase = true) &&
                            (attr.substringAfter('=').trim().toLongOrNull() ?: 1L) <= 0L
                }
                if (value.isEmpty() || expired) {
                    cookies.remove(name)
                } else {
                    cookies[name] = "$name=$value"
                }
            }
            // Only name=value pairs are stored; Path, Domain and other attributes are discarded.
            KvManager.saveSet(KEY_COOKIES, cookies.values.toSet())
        }
        return response
    }

    companion object {
        /** KvManager 中保存 Cookie 集合的 key */
        const val KEY_COOKIES = "bc_cookies"
    }
}
