/*
 * Paged request with an optional enterprise name filter, page number and page size.
 */
package com.quavano.model.contact.entity.req

data class MyCompanyOuterReq(
    var enterpriseName: String?,
    var page: Int,
    var size: Int,
)
