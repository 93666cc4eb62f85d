/*
 * Describes a search label; every field is mutable, and select defaults to false.
 */
package com.quavano.model.contact.entity.resp

data class ForwardSearchLabelResp(
    var labelCategory: String?,
    var name: String?,
    var select: Boolean? = false
)
