package com.quavano.model.contact.entity.resp

/**
 * @description 描述:  群成员列表返回实体
 *
 */
data class GroupUserResult(
    val current: Int? = null,
    val records: List<GroupUserResultRecord>? = null,
    val size: Int? = null,
    val total: Int? = null
)
