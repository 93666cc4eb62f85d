package com.quavano.model.contact.entity.resp

/**
 * @description 描述: 群成员列表返回实体记录
 *
 */
data class GroupUserResultRecord(
    val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,
    val labelList: List<String>? = null,
    val groupNameList: List<String>? = null,
    val userResp: UserResp? = null,
    var expand: Boolean = false,
    var select: Boolean = false
)
