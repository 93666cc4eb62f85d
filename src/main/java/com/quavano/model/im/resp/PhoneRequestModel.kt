/*
 * Immutable holder pairing an IM user id with a phone and user name.
 */
package com.quavano.model.im.resp

data class PhoneRequestModel(
    val imUserId: String,
    val phone: String,
    val userName: String
)
