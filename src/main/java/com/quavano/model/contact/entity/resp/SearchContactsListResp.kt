/*
 * Carries one contact search result with nullable user and group fields, plus a mutable select
 * flag defaulting to false.
 */
package com.quavano.model.contact.entity.resp

/**
 * Since select is in the primary constructor, it counts in equals, hashCode and copy, so toggling
 * it changes equality.
 */
data class SearchContactsListResp(
    val avatar: String?,
    val chatType: String?,
    val company: String?,
    val createType: String?,
    val groupAttr: String?,
    val groupType: String?,
    val imGroupId: String?,
    val imUserId: String?,
    val job: String?,
    val keywords: String?,
    val name: String?,
    val ownerId: String?,
    val post: String?,
    val total: Int?,
    val userName: String?,
    val avatarId: String?,
    val tenantName: String?,
    val tenantId: String?,
    val bpUserId: String?,
    val isGroupMember: Boolean?,
    val bpEmployeeId: String?,
    val isForward: Boolean?,
    var select: Boolean = false
)
