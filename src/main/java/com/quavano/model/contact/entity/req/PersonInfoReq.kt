/*
 * Mutable request keyed by imUserId with two nullable Boolean hiding options.
 */
package com.quavano.model.contact.entity.req

data class PersonInfoReq(
    var isHiddenPhone: Boolean?,
    var isHidden: Boolean?,
    var imUserId: String
)
