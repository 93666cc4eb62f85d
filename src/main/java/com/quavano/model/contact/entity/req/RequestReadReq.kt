/*
 * Mutable request data where every field has a default, and requestMsgIdList gets a new empty
 * ArrayList per instance.
 */
package com.quavano.model.contact.entity.req

data class RequestReadReq(
    var imUserId: String? = null,
    var requestId: String? = null,
    var requestMsgIdList: ArrayList<String> ?= ArrayList()
)
