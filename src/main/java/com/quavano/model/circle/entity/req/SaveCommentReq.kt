package com.quavano.model.circle.entity.req

/**
 * No defaults, so callers must pass every field, even as null.
 */
data class SaveCommentReq(
    //评论内容
    var content: String?,
    //父id
    var parentId: String?,
    //被评论者id
    var replyUserId: String?,
    //动态id
    var trendId: String?,
    //评论者id
    var commentUserId: String?
)
