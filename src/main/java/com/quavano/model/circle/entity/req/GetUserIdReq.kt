/*
 * Wraps a list of imUserIds, and the list itself may be null.
 */
package com.quavano.model.circle.entity.req

data class GetUserIdReq(
        var imUserIds: List<String>?)
