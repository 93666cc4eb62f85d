/*
 * Request body with the emoji's schema id and version; both may be null.
 */
package com.quavano.model.im.req

data class SchemaEmojiReq(
    //  表情ID版本
    var schemaVersion: String?,
    //  表情ID
    var schemaId: String?,
)
