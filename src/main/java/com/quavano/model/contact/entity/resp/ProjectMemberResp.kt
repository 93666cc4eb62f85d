package com.quavano.model.contact.entity.resp

/**
 *项目群成员
 * @param imGroupId 项目群ID
 * @param imUserId 成员ID
 * @param isNotice 是否关闭新消息通知
 * @param isTop 是否置顶
 * @param memberType 车队成员类型0-成员1-群主2-管理员3-企业4-项目群
 * @param memberAvatarId  成员头像ID
 * @param memberName  成员名称
 * @param memberPhone 成员手机
 * @param memberRemark 成员备注
 * @param memberTenantName 成员租户名称
 */
data class ProjectMemberResp(
    var imGroupId: String,
    var imUserId: String,

    var isFriendship: Boolean = false,
    var isNotice: Boolean,
    var isTop: Boolean,
    var memberAvatar: String,
    var memberAvatarId: String,
    var memberName: String,
    var memberPhone: String,
    var memberRemark: String,
    var memberTenantName: String,
    //角色类型：0-成员 1-群主 2-管理员 3-企业 4-项目群
    var memberType: String,

    // 权限频道
    var permitChannel: Boolean = false
)
