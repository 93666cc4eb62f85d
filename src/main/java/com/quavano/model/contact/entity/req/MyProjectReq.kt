/*
 * Only name, imUserId and keyword accept null; all other fields are required.
 */
package com.quavano.model.contact.entity.req

data class MyProjectReq(
    var groupAttrE: String,
    var groupTypeE: String,
    var name: String?,
    var imUserId: String?,
    var keyword: String?,
    var page: Int,
    var size: Int
)
