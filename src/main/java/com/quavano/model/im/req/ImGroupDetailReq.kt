/*
 * Holds one non-null group ID, the only value this request carries.
 */
package com.quavano.model.im.req

data class ImGroupDetailReq(
    /**
     *  群ID
     */
    val imGroupId: String
)
