/*
 * Supplies an SSLSocketFactory from an SSLContext that uses the platform's default trust managers,
 * and the platform's default hostname verifier, for code that sets up HTTPS connections itself.
 */
package com.dalvinia.ae.extend.network

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

object SSLSocketClient {
    /**
     * Returns null if any step throws, after printing the stack trace, so callers must handle the
     * case where there is no factory.
     */
    fun createSSLSocketFactory(): SSLSocketFactory? {
        var ssfFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("SSL")
            // platform default trust managers validate the server certificate chain
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            sc.init(null, trustManagerFactory.trustManagers, SecureRandom())
            ssfFactory = sc.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ssfFactory
    }

    /**
     * Read again on each access, so it returns whatever default HttpsURLConnection holds at that
     * moment.
     */
    val hostnameVerifier: HostnameVerifier get() = HttpsURLConnection.getDefaultHostnameVerifier()
}
