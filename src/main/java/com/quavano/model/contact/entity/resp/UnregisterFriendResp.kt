/*
 * Holds one contact entry: a name that may be null, plus a required phone string and avatar
 * string.
 */
package com.quavano.model.contact.entity.resp

data class UnregisterFriendResp(
    val name: String?,
    val phone: String,
    val avatar: String
)
