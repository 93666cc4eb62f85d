/*
 * Carries one person's profile, organisation details, relationship flags and status in a single
 * record; every field has a default, so callers can build it by naming only the fields they have.
 */
package com.quavano.model.im.resp

import com.quavano.model.contact.entity.resp.StatusResp

/**
 * Every field is nullable and defaults to null except isStranger, which defaults to false, so a
 * record built without it reads as not a stranger; userPersonalStatusResp is the only var and can
 * be replaced after construction.
 */
data class ImChatFriendDetailResp(
    val avatar: String? = null,
    val childCompany: String? = null,
    val company: String? = null,
    val deptId: Long? = null,
    val deptName: String? = null,
    val deptPath: String? = null,
    val email: String? = null,
    val imGroupId: Long? = null,
    val imUserId: Long? = null,
    val isFriendship: Boolean? = null,//true两人是好友关系
    val isNotice: Boolean? = null,
    val isPayAttention: Boolean? = null,
    val isSameSubsidiary: Boolean? = null,
    val isSameTenant: Boolean? = null,
    val job: String? = null,
    val nickName: String? = null,
    val phone: String? = null,
    val pinyin: String? = null,
    val post: String? = null,
    val sex: String? = null,
    val status: String? = null,
    val statusDesc: String? = null,
    val title: String? = null,
    val userName: String? = null,
    val enableInput: Boolean? = null,
    val isSenderSystem: Boolean? = null,
    val phoneRequest: PhoneRequest? = null,
    val isStranger: Boolean? = false, // 是否陌生人, true: 陌生人
    val tenantName: String? = null,
    var userPersonalStatusResp: StatusResp? = null
)
