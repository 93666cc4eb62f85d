/*
 * Possibly null AttentionModel list with nextOffset and requestTime values.
 */
package com.quavano.model.circle.entity.resp

data class CircleAttentionListResp(
    val list: List<AttentionModel>?,
    val nextOffset: Long,
    val requestTime: String?
)
