package com.quavano.model.contact.entity.enum_

/**
@Description: 选朋友类型
 */
enum class FriendType {
    COMMON,//--普通
    MOBILE,//--移动端
    SELECT,//--选人
    FORWARD,//--分享
    CREATE,//--建群
    AT;//--@
}
