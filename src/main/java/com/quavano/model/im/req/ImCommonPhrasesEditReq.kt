/*
 * Immutable value pairing a content string with an id, and neither may be null.
 */
package com.quavano.model.im.req

data class ImCommonPhrasesEditReq(
    val content: String,
    val id: String
)
