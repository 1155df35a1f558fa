/*
 * Holds one shared Retrofit client and the APIService proxy created from it. A caller must run
 * init with a base URL before reading apiService or getApiService, because both return a lateinit
 * field that is set only there and that throws if read earlier. init builds an OkHttp client with
 * cookie, logging and optional mock interceptors, then a Retrofit instance that uses the lenient
 * Gson from buildGson. Running init again replaces both fields for later callers.
 */
package com.dalvinia.ae.extend.network

import com.dalvinia.ae.App
import com.dalvinia.ae.BuildConfig
import com.dalvinia.ae.api.APIService
import com.dalvinia.ae.extend.network.adapter.BooleanDefaultAdapter
import com.dalvinia.ae.extend.network.adapter.DoubleDefaultAdapter
import com.dalvinia.ae.extend.network.adapter.IntegerDefaultAdapter
import com.dalvinia.ae.extend.network.adapter.LongDefaultAdapter
import com.dalvinia.ae.extend.network.adapter.StringNullAdapter
import com.dalvinia.ae.extend.network.interceptor.AddCookiesInterceptor
import com.dalvinia.ae.extend.network.interceptor.CustomGsonConverterFactory
import com.dalvinia.ae.extend.network.interceptor.ReceivedCookiesInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.hjq.gson.factory.element.ReflectiveTypeAdapterFactory
import com.jeremy.retrofitmock.SimpleMockInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 采用建造者模式配置Retrofit
 * 单例
 */
class API private constructor() {
    private lateinit var retrofit: Retrofit
    private lateinit var service: APIService

    companion object {

        val instance: API by lazy { Holder.INSTANCE }

        /**
         * Renamed for Java callers so it does not clash with the getter that Kotlin generates for
         * instance.
         */
        @JvmName("getApiInstance")
        fun getInstance(): API = instance

    }

    private object Holder {
        val INSTANCE = API()
    }

    //第一个参数为url
    fun init(base_url: String) {
        // Each timeout is 10 seconds. Application interceptors run in the order they are added, so
        // the logging interceptor records the request and whatever response the mock interceptor,
        // which is added last, returns. Full bodies are logged only in debug builds, and release
        // builds log nothing.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(ReceivedCookiesInterceptor())
            .addInterceptor(AddCookiesInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
            )
            .connectionPool(ConnectionPool())
        if (App.instance.isMockAPI()) {
            builder.addInterceptor(SimpleMockInterceptor(true))
        }
        val client = builder.build()

        // The adapter from RxJava2CallAdapterFactory.create() lets service methods return RxJava 2
        // types, which run the call on the subscribing thread unless a scheduler is applied.
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(base_url)
            .addConverterFactory(CustomGsonConverterFactory.create(buildGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        service = retrofit.create(APIService::class.java)

    }

    val apiService: APIService
        get() = service

    /**
     * Renamed for Java callers so it does not clash with the getter of the apiService property.
     */
    @JvmName("getService")
    fun getApiService(): APIService = service

    /**
     * The boolean and numeric adapters are registered for primitive classes, so they apply to
     * fields of primitive type, which is how non-null Kotlin Boolean, Int, Double and Long fields
     * compile. The String adapter covers nullable and non-null String fields alike. Gson consults
     * these registrations before its built-in adapters.
     */
    private fun buildGson(): Gson {
        val builder = GsonBuilder()
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanDefaultAdapter())
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefaultAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefaultAdapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefaultAdapter())
            .registerTypeAdapter(String::class.java, StringNullAdapter())
            .registerTypeAdapterFactory(
                CollectionDefaultTypeAdapterFactory(
                    ConstructorConstructor(
                        HashMap()
                    )
                )
            )
            .registerTypeAdapterFactory(
                ReflectiveTypeAdapterFactory(
                    ConstructorConstructor(
                        HashMap()
                    ), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT
                )
            )
        val gson = builder.create()
        return gson
    }
}
