/*
 * Rewrites each outgoing request's headers, and optionally its base address, before passing it on.
 * When a per-request "domain" header is present, it replaces the scheme, host and port and keeps
 * the path and query. A fixed set of headers is then stamped on, including the current token from
 * WygUserManager and a Cookie built from the app name that NetworkConfig's delegate supplies.
 */
package app.net.interceptor

import android.text.TextUtils
import app.common.NetworkConfig
import com.blankj.utilcode.util.AppUtils
import com.quavano.module.manager.WygUserManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 请求头拦截器
 */
class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val delegate = NetworkConfig.netRequestDelegate
        val request = chain.request()
        //创建一个Request.Builder后才可以设置header
        val builder = request.newBuilder()
        val url = request.url
        // addHeader appends, so any User-Agent the caller already set stays alongside this one,
        // while the header() calls below replace.
        builder.addHeader("User-Agent", AppUtils.getAppVersionName())

        // "domain" 请求头用于替换请求的 scheme、host 和 port
        val domainHeader = request.header("domain")
        // If the value does not parse as an http or https URL, toHttpUrlOrNull returns null and
        // the !! on the next line throws, failing the call.
        if (!TextUtils.isEmpty(domainHeader) && domainHeader!!.isNotEmpty()) {
            val httpUrl = domainHeader.toHttpUrlOrNull()
            val newBaseUrl = url.newBuilder()
                    .scheme(httpUrl!!.scheme)
                    .host(httpUrl.host)
                    .port(httpUrl.port)
                    .build()

            builder.url(newBaseUrl)
        }

        // header() overwrites any same-named value already on the request, so these values always
        // win over ones set by callers; the domain header itself is not removed and is sent on.
        builder
            .header("Content-Type", "application/json;charset=UTF-8")
            .header("Accept-Language", "UTF-8")
            .header("satoken", WygUserManager.getInstanceLazy().token)
            .header("channel", "ANDROID")
            .header("appVersion", AppUtils.getAppVersionName())
            .header("Connection", "Keep-Alive")
            .header("Cookie", "s=${delegate.getAppName()}")

        val newRequest: Request = builder.build()
        return chain.proceed(newRequest)
    }
}
