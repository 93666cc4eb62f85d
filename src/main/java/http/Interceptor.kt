/*
 * Defines a hook that, given a route and a response, returns a follow-up request or null, with two
 * shared instances.
 */
package http

import java.io.IOException
import kotlin.jvm.JvmField
import interceptor.DefaultInterceptor

/** 拦截器 */
interface Interceptor {
    /**
     * 根据 [route] 和 [response] 返回后续请求，可为 null
     */
    @Throws(IOException::class)
    fun intercept(route: Route2?, response: Response):Request?

    companion object {
        @JvmField
        val NONE: Interceptor = NoOpInterceptor()

        @JvmField
        val DEFAULT: Interceptor = DefaultInterceptor()

        // Returns null for every input, so it never yields a follow-up request.
        class NoOpInterceptor:Interceptor{

            // 总是返回 null
            override fun intercept(route: Route2?, response: Response): Request? = null
        }
    }

}
