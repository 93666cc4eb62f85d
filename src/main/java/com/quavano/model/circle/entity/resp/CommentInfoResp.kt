/*
 * Groups a nullable list of CommentResp with nextOffset and a requestTime, the only field that can
 * be reassigned.
 */
package com.quavano.model.circle.entity.resp

data class CommentInfoResp(
    val list: List<CommentResp>?,
    val nextOffset: String?,
    var requestTime: String?
)
