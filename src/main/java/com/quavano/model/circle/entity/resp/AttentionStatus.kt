/*
 * Holds two status codes; only status can be reassigned later.
 */
package com.quavano.model.circle.entity.resp

data class AttentionStatus(
        val attentionStatus: Int,
        var status: Int
)
