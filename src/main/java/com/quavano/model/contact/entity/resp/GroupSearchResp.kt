package com.quavano.model.contact.entity.resp

/**
 * 搜索
 */
data class GroupSearchResp(
        val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,
        val groupNameList: List<String>? = null,
        val userResp: UserResp? = null,
        var expand:Boolean?=false,
        var select: Boolean? = false,
        var canSelect: Boolean? = true,
)
