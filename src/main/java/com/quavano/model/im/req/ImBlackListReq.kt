/*
 * Carries page and size for a paged request; both are required and unchecked.
 */
package com.quavano.model.im.req

data class ImBlackListReq(
    val page: Int,
    val size: Int
)
