/*
 * Nullable avatar, name and type; only type can be reassigned after construction.
 */
package com.quavano.model.circle.entity.resp

data class TrendAttentionResp(
    val avatar: String?,
    val name: String?,
    var type: String?
)
