package com.quavano.model.contact.entity

/**
@Description: 通用分页类
 */
data class CommonPageResp<T>(
        val current: Int,
    /**
    数据
     */
        val records: MutableList<T>,
        val size: Long,
        val total: Long
) {
}
