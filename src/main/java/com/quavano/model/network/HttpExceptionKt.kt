/*
 * Builds a new HttpException that keeps the original code but replaces the message with a fixed
 * Chinese user-facing text chosen by that code; the original exception is left unchanged.
 */
@file:JvmName("HttpExceptionKt")

package com.quavano.model.network

fun HttpException.convert() = HttpException(
    code,
    when (code) {
        400, 401, 403, 404 -> "服务器拒绝访问"
        500 -> "服务器网关内部错误"
        // Codes 500, 502 and 503 all get the same text, and any unlisted code, such as 418, falls
        // through to the else text.
        502, 503 -> "服务器网关内部错误"
        504 -> "服务器网关链接超时"
        else -> "网络开小差了，请切换网络重试"
    }
)
