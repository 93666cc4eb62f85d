/*
 * Immutable holder of user ids, name, avatar URL and its AttentionStatus.
 */
package com.quavano.model.circle.entity.resp

data class AttentionModel(
        val attentionStatus: AttentionStatus,
        val avatarUrl: String,
        val id: String,
        val userId: String,
        val userName: String
)
