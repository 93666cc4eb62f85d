/*
 * Holds one search label: its category, name and a selection flag.
 */
package com.quavano.model.contact.entity.resp

/**
 * select starts false when omitted, but it can still be set to null.
 */
data class CreateSearchLabelResp(
    var labelCategory: String?,
    var name: String?,
    var select: Boolean? = false
)
