/*
 * Holds one contact entry as a flat set of values describing a person or a group chat, with
 * tenant, membership and display flags.
 */
package com.quavano.model.contact.entity.resp

/**
 * Every property except total may be null, so callers must handle missing values; equality and
 * hashing use all properties.
 */
data class ContactResp(
    val avatar: String?,
    val groupAvatarUrl:String?,
    val bpUserId: String?,
    val chatAvatar: String?,
    val chatStatus: String?,
    val chatType: String?,
    val createType: String?,
    val groupAttr: String?,
    val groupType: String?,
    val imGroupId: String?,
    val imUserId: String?,
    val isFriendship: Boolean?,
    val isGroupMember: Boolean?,
    val isNotice: Boolean?,
    val isSameSubsidiary: Boolean?,
    val isSameTenant: Boolean?,
    val isTop: Boolean?,
    val job: String?,
    val keywords: String?,
    val name: String?,
    val post: String?,
    val privateIMGroupId: String?,
    val remark: String?,
    val status: String?,
    val tenantId: String?,
    val tenantName: String?,
    val total: Int,
    val userStatus: String?
)
