/*
 * Wraps a list of MobileAddAll entries sent as one batch; the list itself may be null.
 */
package com.quavano.model.contact.entity.req

data class MobileAddAllReq(
        var addFriendReqList: List<MobileAddAll>?
)
