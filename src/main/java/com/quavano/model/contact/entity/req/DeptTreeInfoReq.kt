package com.quavano.model.contact.entity.req

/**
 * Every field defaults to null, so DeptTreeInfoReq() builds with nothing set.
 */
data class DeptTreeInfoReq(
    /**组织范围：内部/外部 标识：internal/external*/
    var mark: String? = null,
    /**组织状态标识：withDisabled*/
    var scaleType: String? = null,
    /**组织范围：0停用 1启动 2注销*/
    var status: String? = null,
    /**租户id*/
    var tenantId: String? = null
)
