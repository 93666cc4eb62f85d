package com.quavano.model.contact.entity.enum_

/**
@Description: 选部门权限
 */
enum class OrganizationType {
    COMMON,//--普通
    FORWARD,//--分享
    SELECT,//--选人
    CREATE,//--建群
    AT;//--@
}
