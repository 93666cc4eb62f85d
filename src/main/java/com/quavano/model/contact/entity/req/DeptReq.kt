/*
 * Bundles three request fields; only tenantId is non-nullable, so it is required.
 */
package com.quavano.model.contact.entity.req

data class DeptReq(
    /**获取imGroupId*/
    var getImGroupId: Boolean?,
    /**租户id*/
    var tenantId: String,
    /**部门id*/
    var parentId: String?
)
