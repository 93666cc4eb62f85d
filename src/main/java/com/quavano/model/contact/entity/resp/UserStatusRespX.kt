/*
 * Has the same seven fields as UserStatusResp, but each must be passed explicitly, none can be
 * reassigned, and it is not Parcelable.
 */
package com.quavano.model.contact.entity.resp

data class UserStatusRespX(
    val imUserId: String?,
    val isDelete: Boolean?,
    val isRobot: Boolean?,
    val platformUserId: String?,
    val robotCanAt: Boolean?,
    val robotId: String?,
    val status: String?
)
