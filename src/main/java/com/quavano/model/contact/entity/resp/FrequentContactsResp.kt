/*
 * Describes one frequent-contact entry as an immutable data class, with fields for both user and
 * group identifiers, status strings and relationship flags.
 */
package com.quavano.model.contact.entity.resp

/**
 * Only createType, isGroupMember and privateImGroupId may be null. isNotice and total are typed as
 * String, not as Boolean or a numeric type.
 */
data class FrequentContactsResp(
    val avatar: String,
    val chatAvatar: String,
    val chatStatus: String,
    val chatType: String,
    val createType: String?,
    val groupAttr: String,
    val groupType: String,
    val imGroupId: String,
    val imUserId: String,
    val isFriendship: Boolean,
    val isGroupMember: Boolean?,
    val isNotice: String,
    val isSameSubsidiary: Boolean,
    val isSameTenant: Boolean,
    val isTop: Boolean,
    val job: String,
    val keywords: String,
    val name: String,
    val post: String,
    val privateImGroupId: String?,
    val remark: String,
    val status: String,
    val tenantName: String,
    val total: String,
    val userStatus: String
)
