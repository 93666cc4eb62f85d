/*
 * Pairs a bucket with a path, and neither one has a default value.
 */
package com.quavano.model.personal.body

data class OSSBody(
    var bucket: String,
    var path: String
)
