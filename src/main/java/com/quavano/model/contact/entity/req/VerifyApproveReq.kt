package com.quavano.model.contact.entity.req

/**
 * 同意/拒绝验证请求
 * @param permitted 是否同意
 * @param requestId 验证请求 id
 */
data class VerifyApproveReq(
    var permitted: Boolean,
    var requestId: String?
)
