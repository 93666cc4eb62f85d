/*
 * Group and user ids are required; the member id list is optional.
 */
package com.quavano.model.im.req

data class ImLeaveGroupReq(
    val imGroupId: String,
    val imUserId: String,
    val imMemberIdList: List<@JvmSuppressWildcards String>? = null
)
