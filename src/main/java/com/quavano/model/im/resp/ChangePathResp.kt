/*
 * Wraps a nullable list of PathResp entries under fileUrls.
 */
package com.quavano.model.im.resp

data class ChangePathResp(
    val fileUrls: List<PathResp>?,
)
