package com.quavano.model.contact.entity.resp

/**
 * 人才市场企业统计
 * @param certificateCount 证书数
 * @param jobCount 岗位数
 * @param workerCount 工人数
 */
data class TalentMarketEnterprise(
    val certificateCount: String? = null,
    val jobCount: String? = null,
    val workerCount: String? = null
)
