package com.quavano.model.login.dto

import com.quavano.model.personal.EnterpriseInfoVO

/**
 *
 * @Description:    搜索企业同步返回的实体
 *
 */
data class SearchEnterpriseResp(
    val current: Int,
    val records: List<EnterpriseInfoVO>,
    val size: Int,
    val total: Int
)
