/*
 * Holds one read-only entry with attention status, avatar, ids, tenant and user names. Every field
 * defaults to null, so a caller can omit any of them.
 */
package com.quavano.model.im.resp

data class ImMaskModel(
    val attentionStatus: AttentionStatus? = null,
    val avatarUrl: String? = null,
    val id: String? = null,
    val tenantName: String? = null,
    val userId: String? = null,
    val userName: String? = null
)
