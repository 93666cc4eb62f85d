package com.quavano.model.contact.entity.req

/**
 * 更新企业对外显示状态
 */
data class UpdateExternalShowStatusReq(
    var enterpriseId: String?,
    var externalShow: Boolean?
)
