/*
 * Immutable single-field value wrapping a non-null id string.
 */
package com.quavano.model.im.req

data class ImCommonPhrasesDeleteReq(
    val id: String
)
