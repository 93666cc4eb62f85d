package com.quavano.model.contact.entity.resp

/**
 * 审批搜索实体
 */
data class CreateApprovalResult(
    val current : Int? = null,
    val records : List<MyProjectMemberResp>? = null,
    val size : Int? = null,
    val total : Int? = null
)
