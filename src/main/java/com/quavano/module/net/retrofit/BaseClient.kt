/*
 * Wraps suspend API calls that return a BaseResp. requestResponse checks connectivity, runs the
 * call and maps the response code to a module exception; the other methods delegate to it and
 * unwrap data. Callers therefore get either a response with code 200 or a thrown exception, so
 * code after a call never needs to inspect the code itself.
 */
package com.quavano.module.net.retrofit

import util.ResourceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quavano.module.R
import com.quavano.module.net.retrofit.exceptions.ApiException
import com.quavano.module.net.retrofit.exceptions.ForbidException
import com.quavano.module.net.retrofit.exceptions.HttpException
import com.quavano.module.net.retrofit.exceptions.VerifyException
import com.quavano.module.net.retrofit.resp.BaseResp

open class BaseClient {
    /**
     * 请求并返回响应中的数据
     */
    suspend fun <T> requestData(action: suspend () -> BaseResp<T>?): T {
        // A null response fails at !! with a NullPointerException, which the catch in
        // requestResponse does not turn into a module exception.
        return requestResponse { action()!! }.data
    }

    // the same call under the names the API managers use
    suspend fun <T> callApi(action: suspend () -> BaseResp<T>): T = requestResponse(action).data

    suspend fun <T> executeRequest(action: suspend () -> BaseResp<T>): T? = requestData(action)

    suspend fun <T> dealData(action: suspend () -> BaseResp<T>): T = requestResponse(action).data

    /**
     * 请求并按响应码校验，非200的响应码转为对应的异常
     */
    suspend fun <T> requestResponse(action: suspend () -> BaseResp<T>): BaseResp<T> {
        return try {
            if (!NetworkUtils.isConnected()) {
                throw HttpException(10001, ResourceUtils.getString(R.string.network_error_tips))
            }
            // The return inside also is a non-local return from requestResponse, so only code 200
            // leaves with a value and every other branch throws.
            action.invoke().also { response ->
                when (response.code) {
                    //200是正常请求
                    200 -> return response
                    1000, 1001, 904 -> throw VerifyException(
                        response.code,
                        response.msg ?: ""
                    )

                    1018 -> throw ForbidException(response.code, response.msg ?: "")
                    1013 -> throw ForbidException(response.code, response.msg ?: "")
                    1014, 1015 -> throw VerifyException(
                        response.code,
                        response.msg ?: ""
                    )

                    //1204 不带消息
                    1204 -> throw ApiException(response.code, "")
                    else -> {
                        // Matched on the decimal text of the code, so 2401 and longer codes such
                        // as 240105 become ForbidException.
                        if (response.code.toString().startsWith("2401")) {
                            throw ForbidException(response.code, response.msg ?: "")
                        } else throw ApiException(
                            response.code,
                            response.msg ?: ""
                        )
                    }
                }
            }
        } catch (e: retrofit2.HttpException) {
            // Turns Retrofit's non-2xx error into the module's HttpException, keeping the status
            // code and message.
            throw HttpException(e.code(), e.message())
        }
    }
}
