/*
 * Flat, all-nullable user record linked to a trend through trendId.
 */
package com.quavano.model.circle.entity.resp

/**
 * No parameter has a default, so every argument must be passed, even as null.
 */
data class TrendLikeResp(
    val avatar: String?,
    val avatarId: String?,
    val bpUserId: String?,
    val email: String?,
    val id: String?,
    val imUserId: String?,
    val nickName: String?,
    val phone: String?,
    val relationE: List<String>?,
    val sex: String?,
    val status: String?,
    val tenantId: String?,
    val tenantName: String?,
    val trendId: String?,
    val type: String?,
    val userId: String?,
    val userName: String?
)
