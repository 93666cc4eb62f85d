package com.quavano.model.contact.entity.enum_

/**
@Description: 添加好友查找渠道
 */
enum class ChannelType {
    /**
    拉群
     */
    GROUP,

    /**
    手机号
     */
    PHONE,

    /**
    名片
     */
    BUSINESS_CARD,

    /**
    二维码
     */
    QR_CODE,

    /**
    账户名
     */
    USER_NAME,

    /**
    通讯录朋友
     */
    ADDRESS_BOOK,

    /**
    对话
     */
    CHAT;
}
