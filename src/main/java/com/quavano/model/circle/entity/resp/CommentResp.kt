/*
 * Holds one comment or reply with its author, the user it answers, relationship codes and
 * like/reply state. Every field is nullable, and only the var fields can be changed after
 * creation.
 */
package com.quavano.model.circle.entity.resp

/**
 * The last three parameters have defaults, so callers may leave them out. replyTotal is kept as a
 * String rather than a number.
 */
data class CommentResp(val avatar: String?,
                       val commentType: Int?,
                       val commentTypeE: String?,
                       val commentUserId: String?,
                       val commentUserName: String?,
                       var hasLiked: Boolean?,
                       val content: String?,
                       val created: String?,
                       val id: String?,
                       val parentId: String?,
                       var replyTotal: String?,
                       val replyUserId: String?,
                       val replyUserName: String?,
                       val trendId: String?,
                       val replyUserRelationship: Int?,
                       val commentUserRelationship: Int?,
                       var notLike: Boolean? = false,
                       var userTypeE: String? = null,
                       var createName: String? = null)
