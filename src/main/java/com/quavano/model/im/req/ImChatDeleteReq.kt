/*
 * Carries nullable group id, user id and message id list.
 */
package com.quavano.model.im.req

data class ImChatDeleteReq(
    val imGroupId: String?,
    val imUserId: String?,
    val messageIdList: List<String>?
)
