/*
 * Holds filter and paging values for an enterprise list query; every property has a default, so
 * callers can set only the fields they need.
 */
package com.quavano.model.personal.body

/**
 * Paging defaults to page 1 with size 10, and every string property defaults to empty.
 */
data class EnterpriseListBody(
    var alTicket: String = "",
    var allEInvoiceStatus: String = "",
    var authStatus: String = "",
    var commontStatus: String = "",
    var esignOnlySignStatus: String = "",
    var esignALlStatus: String = "",
    var legalPerson: String = "",
    var licenseUnifiedCode: String = "",
    var name: String = "",
    var page: Int = 1,
    var size: Int = 10,
    var serialNum: String = "",
    var walletStatus: String = "",
    var tenantId: String = "",
)
