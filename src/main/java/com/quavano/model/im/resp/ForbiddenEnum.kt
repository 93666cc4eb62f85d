package com.quavano.model.im.resp

/**
 * Reordering the constants changes their ordinal values, and renaming one changes its name().
 */
enum class ForbiddenEnum {
    // 群名称
    GROUP_NAME,

    // 群头像
    GROUP_AVATAR,

    // 群普通成员邀请设置（按钮）
    GROUP_BUTTON_ORDINARY_INVENT,

    // 管理员确认设置（按钮）
    GROUP_BUTTON_ADMIN_CONFIRM,

    // 群允许普通成员邀请设置（下拉框）
    GROUP_ALLOW_ORDINARY_INVENT,

    // 群允许管理员邀请设置（下拉框）
    GROUP_ALLOW_ADMIN_INVENT,

    // 群允许管理员移除人员
    GROUP_REMOVE,
    LEAVE_GROUP,
    GROUP_FOUND,
    GROUP_APPLY,

    // 群人工智能机器人回复频率
    ROBOT,

    // 禁止成员私聊
    FORBIDDEN_PRIVATE_CHAT,

    // 群介绍
    GROUP_DESC
}
