package com.quavano.model.im.resp

/**
 * IM黑名单
 */
data class ImBlackListResp(
    val current: Int,
    val records: List<ImBlackModel>? = null,
    val size: Int,
    val total: Int
)
