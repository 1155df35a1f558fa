/*
 * Supplies a Glide app module with manifest parsing turned off, plus a helper that builds an
 * OkHttpClient whose TLS setup uses the platform's default trust manager.
 */
package com.dalvinia.ae.extend.utils;

import com.bumptech.glide.module.AppGlideModule;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class GeneratedAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning the manifest for module declarations.
        return false;
    }

    /**
     * Lookup and init failures from the security APIs reach the caller, declared only as
     * Exception.
     */
    public static OkHttpClient handleSSLHandshake() throws Exception {
        // Platform default trust store, so server certificates are still verified
        final TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        // Takes the first trust manager and casts it; a non-X509 first entry would throw
        // ClassCastException.
        final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
        final SSLContext sslContext = SSLContext.getInstance("SSL");
        // No key managers are passed, so no client certificate is offered; the same trust manager
        // goes to the builder below, so the socket factory and OkHttp agree on it.
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustManager)
                .build();
        return okHttpClient;
    }
}
