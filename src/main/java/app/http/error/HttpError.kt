/*
 * Swaps an HTTP exception's message for a friendlier one chosen by status code.
 */
package app.http.error

import com.quavano.module.net.retrofit.exceptions.HttpException

fun HttpException.toFriendlyError(): HttpException {
    // Any code not listed here, such as 429 or 501, falls to the generic network message.
    val msg = when (code) {
        400, 401, 403, 404, 405 -> "服务器拒绝访问"
        500, 502, 503 -> "服务器网关内部错误"
        504 -> "服务器网关链接超时"
        else -> "网络开小差了，请切换网络重试"
    }
    return HttpException(code, msg)
}
