package com.quavano.model.contact.entity.resp

/**
 * 群组搜索实体
 */
data class CreateGroupResult(
    val current : Int? = null,
    val records : List<GroupSearchResp>? = null,
    val size : Int? = null,
    val total : Int? = null
)
