package com.quavano.model.contact.entity.enum_

/**
@Description: 搜索类型
 */
enum class SearchIMType {
    ALL,//--所有
    CONTACT,//--联系人
    GROUP,//--群(群聊)
    CHAT_HISTORY,//--聊天记录
    SYSTEM_NOTICE,//--系统通知
    FILE,//--文件
    OFFICIAL_ACCOUNT,//--公众号
    FUNCTION//--功能
}
