/*
 * Holds one person entry from a paged friend query. Every field is nullable and defaults to null,
 * except the mutable select flag, which starts false.
 */
package com.quavano.model.contact.entity.resp

data class FriendResultRecord(
    val avatar: String? = null,
    val bpUserId: String? = null,
    val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,
    val imGroupId: String? = null,
    val imUserId: String? = null,
    val labelList: List<Any>? = null,
    val pinyin: String? = null,
    val tenantName: String? = null,
    val userName: String? = null,
    val userStatusResp: UserStatusResp? = null,
    var select: Boolean = false // 自定义字段，默认值为false
)
