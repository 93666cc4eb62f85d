/*
 * Paged request with an optional project name filter and a required fillMember flag.
 */
package com.quavano.model.contact.entity.req

data class MyProjectEngineerReq(
    var projectName: String?,
    var page: Int,
    var size: Int,
    var fillMember: Boolean,
)
