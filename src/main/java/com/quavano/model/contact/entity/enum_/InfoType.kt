package com.quavano.model.contact.entity.enum_

/**
@Description: 信息页跳转方式(从哪儿来)
 */
enum class InfoType {
    CHECK,//--审核列表
    CHAT,//-聊天
    GROUP,//-群成员
    BLACKLIST,//--黑名单
    CARD
}
