/*
 * Wraps a nullable list of WebCardInfo cards, null by default.
 */
package com.quavano.share.model

data class WebJsonContent(
    var cardInfoList: List<WebCardInfo>? = null
)
