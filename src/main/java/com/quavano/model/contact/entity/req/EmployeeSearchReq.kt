/*
 * Employee search request: keyword and group id are optional, page and size required.
 */
package com.quavano.model.contact.entity.req

data class EmployeeSearchReq(
    var keyword: String? = null,
    var existImGroupId: String? = null,
    var page: Int,
    var size: Int
)
