/*
 * Pairs an f2fGroupId with avatar URL, IM user id and name; all are nullable, with no defaults.
 */
package com.quavano.model.contact.entity.resp

data class F2FGroupResp(
    var avatarUrl: String?,
    var f2fGroupId: String?,
    var imUserId: String?,
    var userName: String?
)
