package com.quavano.model.login.dto

/**
 * @description 同步企业返回实例
 */
data class SyncEntVO(
    var companyEstablishDate: Any,
    var companyLegalRepresentative: Any,
    var companyName: String,
    var companyNum: String,
    var companyOperationState: Any,
    var companyRegistAddress: Any,
    var companyRegistCapital: Any,
    var companyType: Any,
    var credentialTotal: Any,
    var enterpriseId: String,
    var id: Int,
    var isClaim: String,
    var personTotal: Any,
    var projectTotal: Any
)
