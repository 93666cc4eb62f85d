/*
 * Request holder with six nullable, reassignable string fields and data-class equality.
 */
package com.quavano.model.im.req

data class ToDoEntryInfo(
    var groupId: String?,
    var imMessageList: String?,
    var title: String?,
    var trendInfo: String?,
    var imUserId: String?,
    var groupType: String?
)
