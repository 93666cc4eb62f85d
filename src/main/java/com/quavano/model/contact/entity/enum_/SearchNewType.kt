package com.quavano.model.contact.entity.enum_

/**
@Description: 新的搜索
 */
enum class SearchNewType {
    ALL,// 所有
    COLLEAGUE,//同事
    GROUP_MEMBER,//群成员
    FRIEND,//朋友
    OTHER_CONTACTS,//--其他联系人
    APPROVAL_MEMBER;//--审批成员
}
