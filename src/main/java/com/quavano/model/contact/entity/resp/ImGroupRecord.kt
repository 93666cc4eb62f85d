package com.quavano.model.contact.entity.resp

/**
 * A single IM group or contact entry returned by a query.
 */
data class ImGroupRecord(
    val avatar: String?,
    val bpUserId: String?,
    val chatType: String?,
    val company: String?,
    val containStr: String?,
    val createType: String?,
    val groupAttr: String?,
    val groupAvatar: String?,
    val groupType: String?,
    val imGroupId: String?,
    val imUserId: String?,
    val isFriendship: Boolean?,
    val isGroupMember: Boolean?,
    val isNotice: Boolean?,
    val isSameTenant: Boolean?,
    val isTop: Boolean?,
    val job: String?,
    val keywords: String?,
    val name: String?,
    val ownerId: String?,
    val post: String?,
    val total: Int
)
