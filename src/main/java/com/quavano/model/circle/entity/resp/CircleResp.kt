/*
 * Holds one circle post with every field nullable; counters, like and collection flags and
 * relationship are var, so they can be changed in place after construction.
 */
package com.quavano.model.circle.entity.resp

/**
 * newIdeaUrlList defaults to null and notLike and notCollect to false, so callers may omit them.
 */
data class CircleResp(
    val attentionStatus: AttentionStatusResp?,
    val avatarUrl: String?,
    var collectTotal: Int?,
    var commentTotal: Int?,
    val content: String?,
    val cover: String?,
    val created: String?,
    val id: String?,
    val newIdeaUrlList: List<String>? = null,
    var isCollection: Boolean?,
    var isLike: Boolean?,
    var likeTotal: Int?,
    val publishStyle: String?,
    var relationship: Int?,
    val shareTotal: String?,
    val title: String?,
    val userId: String?,
    val userName: String?,
    val isShielded: Boolean?,
    var notLike: Boolean? = false,
    var notCollect: Boolean? = false
)
