/*
 * Forward search request whose nullable fields have no defaults, so each must be passed.
 */
package com.quavano.model.contact.entity.req

data class ForwardSearchReq(
    var keyword: String?,
    var searchForwardEnumList: ArrayList<String>?,
    var page: Int?,
    var size: Int?
)
