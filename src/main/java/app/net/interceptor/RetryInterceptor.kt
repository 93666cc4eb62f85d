/*
 * Sends a request again while the response is not 2xx, for at most maxRetryCount extra attempts,
 * and closes each discarded response first. The last response is returned whether or not it
 * succeeded.
 */
package app.net.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 重试拦截器
 *
 */

class RetryInterceptor(private val maxRetryCount: Int) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var retryCount = 0
        var response = chain.proceed(request)
        // With maxRetryCount = 2 and every reply failing, proceed runs three times and the third
        // response is returned; an IOException from proceed leaves at once, without a retry.
        while (!response.isSuccessful) {
            if (retryCount < maxRetryCount) { // 最大重试次数
                retryCount++
                response.close()
                response = chain.proceed(request)
            } else {
                break
            }
        }
        return response
    }
}
