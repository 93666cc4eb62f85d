/*
 * Generic response wrapper around a typed payload; success defaults to false and timestamp to zero
 * when omitted.
 */
package com.quavano.module.net.retrofit.resp

data class BaseResp<T>(
    val code: Int,
    val msg: String?,
    val data: T,
    val success: Boolean = false,
    val timestamp: Long = 0,
    val traceId: String?
)
