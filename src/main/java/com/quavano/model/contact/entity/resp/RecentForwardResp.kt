/*
 * Holds one recent-forward entry's chat and display fields; select and userStatusResp are var, so
 * they can be reassigned later.
 */
package com.quavano.model.contact.entity.resp

/**
 * userStatusResp has no default, so each construction must pass it, even as null, while select
 * starts false.
 */
data class RecentForwardResp(
    val avatar: String?,
    val chatType: String?,
    val imGroupId: String?,
    val imUserId: String?,
    val isFriendship: Boolean?,
    val name: String?,
    val tenantName: String?,
    val total: String?,
    val groupType: String?,
    var select: Boolean = false,
    var userStatusResp: UserStatusResp?
)
