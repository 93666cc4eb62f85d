/*
 * Mutable request with nullable request ID, message ID and user-ID list.
 */
package com.quavano.model.contact.entity.req

import java.util.ArrayList

data class ReadAttrReq(
    var requestId: String?,
    var requestMsgId: String?,
    var imUserId: ArrayList<String>?
)
