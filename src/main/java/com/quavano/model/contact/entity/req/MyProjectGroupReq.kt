/*
 * Carries nullable string filters and required page and size integers, all mutable.
 */
package com.quavano.model.contact.entity.req

data class MyProjectGroupReq(
    var belongTenantId: String?,
    var bizId: String?,
    var bizSource: String?,
    var groupCategoryEnum: String?,
    var keyword: String?,
    var page: Int,
    var size: Int
)
