/*
 * Holds one mutable image entry with its URL, id, dimensions, time, size and content type. Width
 * and height default to 0, while fileTime and messageDerivedResp default to null.
 */
package com.quavano.model.im.resp

data class ImImageListResp(
    var fileUrl: String?,
    var id: String?,
    var width: Int? = 0,
    var height: Int? = 0,
    var fileTime: String? = null,
    var fileSize: String?,
    var contentType: String?,
    var messageDerivedResp: MessageDerivedResp? = null
)
