/*
 * Pairs nullable labels and user data with two mutable flags, both defaulting to false.
 */
package com.quavano.model.contact.entity.resp

data class OtherContactsResultRecord(
    val labelList: List<String>? = null,
    val userResp: UserResp? = null,
    var expand: Boolean = false,
    var select: Boolean = false

)
