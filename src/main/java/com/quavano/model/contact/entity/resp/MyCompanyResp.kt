package com.quavano.model.contact.entity.resp

/**
 * 通讯录 - 拉取本地企业列表
 */
data class MyCompanyResp(
    val avatar: String?,
    val address: String?,
    val empNum: Int?,
    val enterpriseId: String?,
    val name: String?,
    val projectsNum: Int?,
    var qcertificateNum: Int?,
    var tenantId: String?,
    var relation: String? = null, // 关系
    var tagList:List<String>?
){}
