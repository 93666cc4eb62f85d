/*
 * Carries a tenant's remaining quantity of one resource, with every field held as a string.
 */
package com.quavano.model.find.dto

data class ResourcesRemainResp(
    // 剩余数量
    var remainQuantity: String,
    // 资源编码
    var resourcesCode: String,
    // 资源类型
    var resourcesType: String,
    // 租户ID
    var tenantId: String
)
