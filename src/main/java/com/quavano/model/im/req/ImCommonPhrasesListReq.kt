/*
 * Immutable value holding a keyword with page and size numbers, none defaulted.
 */
package com.quavano.model.im.req

data class ImCommonPhrasesListReq(
    val keyword: String,
    val page: Int,
    val size: Int
)
