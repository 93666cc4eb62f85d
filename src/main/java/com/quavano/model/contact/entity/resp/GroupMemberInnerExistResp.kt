package com.quavano.model.contact.entity.resp

/**
 * All fields default to null, so isExist has three states.
 */
data class GroupMemberInnerExistResp(
        val imGroupId: String? = null,//群组id
        val imUserId: String? = null,//用户im id
        val isExist: Boolean? = null,//是否存在
        val platformUserId: String? = null//用户平台id
)
