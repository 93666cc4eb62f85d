package com.quavano.model.contact.entity.resp

//查询人员载荷
data class FriendResult(
    val current: Int? = null,
    val records: List<FriendResultRecord>? = null,
    val size: Int? = null,
    val total: Int? = null
)
