/*
 * Pairs a nullable mark with a nullable tenant ID; neither has a default.
 */
package com.quavano.model.contact.entity.resp

data class DeptTreeInfo(
    val mark: String?,
    val tenantId: String?
)
