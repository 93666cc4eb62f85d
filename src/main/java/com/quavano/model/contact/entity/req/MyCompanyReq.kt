/*
 * Paged request with an optional name filter, page number and page size.
 */
package com.quavano.model.contact.entity.req

data class MyCompanyReq(
    var name: String?,
    var page: Int,
    var size: Int,
)
