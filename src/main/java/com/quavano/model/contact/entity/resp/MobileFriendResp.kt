/*
 * Holds one phone contact entry, the element type of phoneFriendshipRespList; every field defaults
 * to null, so any subset can be supplied.
 */
package com.quavano.model.contact.entity.resp

/**
 * The three var fields can change after construction, and because data-class equality covers them,
 * toggling select changes equals and hashCode.
 */
data class MobileFriendResp(
    val avatar: String? = null,
    val bpUserId: String? = null,
    val imGroupId: String? = null,
    val imUserId: String? = null,
    val isFriend: Boolean? = null,
    val isRegistered: Boolean? = null,
    val labelList: List<String>? = null,
    val phone: String? = null,
    val pinyin: String? = null,
    val tenantName: String? = null,
    val userName: String? = null,
    var select: Boolean? = null,
    var groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,
    var userStatusResp: UserStatusResp? = null,
)
