/*
 * Holds a file's name and URL; both default to null, so either may be left out.
 */
package com.quavano.model.im.req

data class Attaches(
    var fileName: String? = null,
    var fileUrl: String? = null,
)
