/*
 * Adds five client and device query parameters to the URL of every request passing through this
 * OkHttp interceptor, then forwards the rewritten request down the chain. The values come from the
 * request delegate held by NetworkConfig, which is read again on each call, so they reflect
 * whatever NetworkConfig holds when the request is sent.
 */
package app.net.interceptor

import app.common.NetworkConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 拦截器，用来对网络请求进行公共参数设置
 */
class CommonParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val delegate = NetworkConfig.netRequestDelegate

        // Both branches add the same five parameters from the same delegate getters, so the URL
        // comes out the same whichever value isDebugConfigured holds; addQueryParameter appends
        // rather than replaces, so a URL that already has deviceCode ends up with two deviceCode
        // entries.
        val url = if (NetworkConfig.isDebugConfigured) {
            request.url
                    .newBuilder()
                    .addQueryParameter("clientVersion", delegate.getAppKey())
                    .addQueryParameter("deviceCode", delegate.getDeviceId())
                    .addQueryParameter("clientType", delegate.getChannel())
                    .addQueryParameter("deviceManufacturer", delegate.getUserAgent())
                    .addQueryParameter("deviceModel", delegate.getAppVersion())
                    .build()
        } else {
            request.url
                    .newBuilder()
                    .addQueryParameter("clientVersion", delegate.getAppKey())
                    .addQueryParameter("deviceCode", delegate.getDeviceId())
                    .addQueryParameter("clientType", delegate.getChannel())
                    .addQueryParameter("deviceManufacturer", delegate.getUserAgent())
                    .addQueryParameter("deviceModel", delegate.getAppVersion())
                    .build()
        }
        // Only the URL is swapped; method, headers and body carry over from the original request
        // through newBuilder.
        val builder = request.newBuilder()
        builder.url(url)
        return chain.proceed(builder.build())
    }

}
