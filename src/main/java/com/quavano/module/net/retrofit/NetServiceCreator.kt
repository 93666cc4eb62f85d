/*
 * Builds one shared OkHttp client and one Retrofit instance, both created lazily and synchronized
 * on first use, and hands out service interfaces from them. The client uses the platform's default
 * trust manager for both its SSL socket factory and its certificate checks. It chains logging,
 * header, common-parameter and retry interceptors. The flow helpers wrap a request block in a cold
 * flow whose body runs on the IO dispatcher.
 */
package com.quavano.module.net.retrofit

import app.common.NetworkConfig
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import app.net.interceptor.CommonParamsInterceptor
import app.net.interceptor.HeaderInterceptor
import app.net.interceptor.RetryInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object NetServiceCreator {
    const val CONNECT_TIMEOUT_SECONDS = 60L
    const val READ_TIMEOUT_SECONDS = 120L

    /**
     * Only the interceptor chosen when the client is built is ever created, and the other lazy
     * value stays unused.
     */
    private val BODY: HttpLoggingInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    private val NONE: HttpLoggingInterceptor by lazy(LazyThreadSafetyMode.NONE) {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    // The platform's default certificate validation
    private val trustManager: X509TrustManager = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers
        .filterIsInstance<X509TrustManager>()
        .first()

    /**
     * The logging interceptor is added first, so it logs requests before the header and
     * common-parameter interceptors change them, and it logs responses after those interceptors
     * return.
     */
    private val okHttpClient: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(if (NetworkConfig.isDebugConfigured) BODY else NONE)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(CommonParamsInterceptor())
            .addInterceptor(RetryInterceptor(3))
            .retryOnConnectionFailure(true)
            .sslSocketFactory(SocketFactoryProvider.createSocketFactory(), trustManager)
            .build()
    }

    /**
     * Services from createService share this instance, so they all use one client with the same
     * interceptors and timeouts.
     */
    private val tobRetrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl(NetworkConfig.gatewayUrl ?: "")
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun <T> createService(serviceClass: Class<T>): T = tobRetrofit.create(serviceClass)

    /**
     * The block runs anew on each collection, on Dispatchers.IO, while emitted values reach the
     * collector in the collector's own context.
     */
    fun <T> requestAsFlow(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> =
        flow(requestBlock).flowOn(Dispatchers.IO)

    // the same flow under the names the API managers use
    fun <T> request(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> = requestAsFlow(requestBlock)

    fun <T> createFlow(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> = requestAsFlow(requestBlock)

    fun <T> apiCall(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> = requestAsFlow(requestBlock)

    object SocketFactoryProvider {
        fun createSocketFactory(): SSLSocketFactory {
            try {
                val trustManagers = arrayOf<TrustManager>(trustManager)

                // Install the default trust manager to SSL socket factory
                val sc = SSLContext.getInstance("TLS")
                // Passing the same trustManager that the builder receives keeps the socket
                // factory's certificate checks consistent with the client's.
                sc.init(null, trustManagers, SecureRandom())
                val ssf = sc.getSocketFactory()

                return ssf
            } catch (e: Exception) {
                // Any failure from getInstance or init, such as an unavailable TLS protocol, is
                // rethrown unchecked, so the lazy client fails to build on first use.
                throw RuntimeException(e)
            }
        }
    }
}
