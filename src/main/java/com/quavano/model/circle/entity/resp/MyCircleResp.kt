/*
 * Holds a nullable list of CircleResp plus nullable nextOffset and requestTime strings.
 */
package com.quavano.model.circle.entity.resp

data class MyCircleResp(
    val list: List<CircleResp>?,
    val nextOffset: String?,
    val requestTime: String?
)
