/*
 * One nullable name filter plus required page and size, all mutable.
 */
package com.quavano.model.contact.entity.req

data class MyProjectScientificReq(
    var enterpriseOrProjectName: String?,
    var page: Int,
    var size: Int
)
