/*
 * Request body carrying phone numbers; the list and each entry may be null.
 */
package com.quavano.model.contact.entity.req

data class MobileInviteAllReq(
    var phoneList: MutableList<String?>?,
)
