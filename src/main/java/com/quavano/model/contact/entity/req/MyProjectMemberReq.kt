/*
 * Nullable string filters with mandatory page and size, all fields reassignable.
 */
package com.quavano.model.contact.entity.req

data class MyProjectMemberReq(
    var searchEnum: String?,
    var page: Int,
    var size: Int,
    var existImGroupId: String?,
    var keyword: String?,
    var projectId: String?
)
