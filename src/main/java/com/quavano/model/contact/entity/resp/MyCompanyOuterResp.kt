package com.quavano.model.contact.entity.resp

/**
 * 通讯录 - 拉取外部企业列表
 */
data class MyCompanyOuterResp(
    val avatar: String?,
    val province: String?,
    val city: String?,
    val empNum: Int?,
    val id: String?,
    val name: String?,
    val projectCount: Int?,
    var credentialCount: Int?,
    var tenantId: String?,
    var createId: String?,
    var mark: String?,  // 描述/备注
    var tagList: List<String>?,
    var externalShow: Boolean? = false
) {
}
