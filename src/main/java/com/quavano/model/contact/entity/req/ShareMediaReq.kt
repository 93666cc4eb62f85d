/*
 * Holds content and its media type, sent to lists of group and user ids; every field is nullable.
 */
package com.quavano.model.contact.entity.req

data class ShareMediaReq(
    var content: String?,

    var contentType: String?, //媒体类型

    var imGroupIdList: List<String>?,

    var imUserIdList: List<String>?
)
