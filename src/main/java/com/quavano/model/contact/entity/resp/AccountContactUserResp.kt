/*
 * Holds one contact user's profile, tenant and status fields as an immutable value with generated
 * equality, hashing and copy.
 */
package com.quavano.model.contact.entity.resp

/**
 * Every property is nullable, so callers must handle any field being absent.
 */
data class AccountContactUserResp(
    val avatar: String?,
    val avatarId: String?,
    val bpUserId: String?,
    val email: String?,
    val imUserId: String?,
    val nickName: String?,
    val phone: String?,
    val realNickName: String?,
    val relationE: List<String>?,
    val sex: String?,
    val status: String?,
    val tenantId: String?,
    val tenantName: String?,
    val userName: String?,
    val userStatusResp: UserStatusRespX?,
    val userTypeE: String?
)
