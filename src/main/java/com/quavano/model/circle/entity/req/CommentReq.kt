/*
 * limit must be given; offset is nullable; the three ids default to null and are read-only.
 */
package com.quavano.model.circle.entity.req

data class CommentReq(
        var limit: Int,
        var offset: String?,
       val trendId: String? = null,
       val commentId: String? = null,
       val userId: String? = null)
