package com.quavano.model.circle.entity.req

/**
 * @description: 保存动态评论点赞请求
 */
data class SaveCommentLikeReq(
    //评论id
    var commentId: String?,
    //动态id
    var trendId: String?,
    //用户id
    var userId: String?
)
