package com.quavano.model.contact.entity.resp

/**
 * 外部企业人员列表返回
 */
data class OutEnterPriseMemberResp(
    var avatar: String,
    var bpUserId: String,
    var channel: String,
    var employeeNickName: String,
    var employeeUserName: String,
    var imUserId: String,
    var isFriend: Boolean,
    var isGroupMember: Boolean,
    var isNormal: Boolean?,
    var permitChannel: Boolean,
    var phone: String,
    var pinyin: String,
    var tenantName: String,
    var userName: String
)
