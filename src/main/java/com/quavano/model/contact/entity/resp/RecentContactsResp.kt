package com.quavano.model.contact.entity.resp

/**
 * 最近联系人 人员信息
 *
 */
data class RecentContactsResp(
    var avatar: String? = null,             // 头像
    var chatAvatar: String? = null,         // 群头像
    var chatStatus: String? = null,         // 群状态
    var chatType: String? = null,           // chat类型
    var createType: String? = null,         // 创建类型
    var groupAttr: String? = null,          // 群属性
    var groupType: String? = null,          // 群类型
    var imGroupId: String? = null,
    var imUserId: String? = null,           // im用户ID
    var isFriendship: Boolean? = null,      // 是否好友
    var isGroupMember: Boolean? = null,     // 是否群成员
    var isNotice: Boolean? = null,          // 是否公告
    var isSameSubsidiary: Boolean? = null,
    var isSameTenant: Boolean? = null,      // 是否同租户
    var isTop: Boolean? = null,             // 是否置顶
    var job: String? = null,                // 职业
    var keywords: String? = null,           // 关键词
    var name: String? = null,               // 姓名
    var post: String? = null,               // 岗位
    var privateImGroupId: String? = null,   // 私人群ID
    var remark: String? = null,             // 信息备注
    var status: String? = null,             // 状态
    var tenantName: String? = null,         // 租户名称
    var total: String? = null,
    var userStatus: String? = null,         // 用户状态
    var bpUserId: String? = null,           // 人员id
    var select: Boolean = false,            // 是否选中
    var canSelect: Boolean = true,          // 是否可选择
)
