/*
 * Immutable single-field value wrapping a non-null content string.
 */
package com.quavano.model.im.req

data class ImCommonPhrasesAddReq(
    val content: String
)
