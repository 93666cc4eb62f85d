package com.quavano.model.contact.entity.resp

/**
 * <用户分页返回bean>
 */

data class SelectUserPageResp(
    val current: Int,
    val records: List<SelectUserResp>,
    val size: Long,
    val total: Long
)
