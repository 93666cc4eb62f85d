/*
 * Carries card links and details; each field must be passed, though it may be null.
 */
package com.quavano.model.contact.entity.resp

data class ForwardMessageFooter(
    val appContentUrl: String?,
    val cardTypeE: String?,
    val details: MutableList<Detail>?,
    val pcContentUrl: String?
)
