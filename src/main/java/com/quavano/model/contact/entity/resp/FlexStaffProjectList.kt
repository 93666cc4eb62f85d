/*
 * Holds one project's location, business and tag fields, without the member count, group id and
 * selection flag.
 */
package com.quavano.model.contact.entity.resp

data class FlexStaffProjectList(
    val cityName: String? = null,
    val projectBusinessId: String? = null,
    val projectBusinessName: String? = null,
    val projectId: String? = null,
    val projectName: String? = null,
    val provinceName: String? = null,
    val tagList: List<String>? = null,
    val tenantId: String? = null
)
