/*
 * Holds one pre-add-friend search result: every server field is nullable, and a mutable select
 * flag defaults to false.
 */
package com.quavano.model.contact.entity.resp

data class SearchBeforeAddFriendResp(
    val avatar: String?,
    val channel: String?,
    val imUserId: String?,
    val isFriend: Boolean?,
    val isGroupMember: Boolean?,
    val permitChannel: Boolean?,
    val phone: String?,
    val pinyin: String?,
    val tenantName: String?,
    val userName: String?,
    var select: Boolean = false
)
