package com.quavano.model.contact.entity.enum_

/**
@Description: 选人渠道
 */
enum class ForwardType {
    /**
     * name() and ordinal follow the spelling and order of these constants. Renaming or reordering
     * changes both.
     */
    ALL,//--所有
    RECENT,//--最近
    COLLEAGUE,//--同事
    FRIEND,//--朋友
    GROUP,//--群
    APPROVAL,//--审批
    FLEX_STAFF//--灵活用工
}
