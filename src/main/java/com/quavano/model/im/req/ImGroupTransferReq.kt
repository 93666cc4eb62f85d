/*
 * Holds nullable group and user ids, both required as constructor arguments.
 */
package com.quavano.model.im.req

data class ImGroupTransferReq(
    val imGroupId: String?,
    val imUserId: String?
)
