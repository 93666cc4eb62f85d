/*
 * Wraps a nullable list of schema ids with no default, so callers must pass a list or null.
 */
package com.quavano.model.im.req

data class EmojiImageReq(
    var schemaIds: List<String>?,
)
