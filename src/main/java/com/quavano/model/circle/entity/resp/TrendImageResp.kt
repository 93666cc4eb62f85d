/*
 * Describes one media item by ImageType, with every field nullable.
 */
package com.quavano.model.circle.entity.resp

import com.quavano.model.circle.entity.enum_.ImageType

/**
 * Only type lacks a default; numbers default to 0, flags to false.
 */
data class TrendImageResp(
    val type: ImageType?,
    val url: String? = null,
    val duration: Int? =0,
    var thumbnailUrl: String?= null,
    val width: Int? = 0,
    val height: Int?= 0,
    var isNetworkUrl: Boolean? = false,
    val isFromChatMediaBrowser: Boolean? = false
)
