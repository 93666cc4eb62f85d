/*
 * Carries a nullable show flag and a required phone display setting given as a string.
 */
package com.quavano.model.contact.entity.req

data class SetPhoneReq(
    var isShow: Boolean?,

    var phoneShowEnum: String
)
