/*
 * Pairs two nullable strings, older and newer, as an immutable value.
 */
package com.quavano.model.im.resp

data class PathResp(
    val older: String?,
    val newer: String?
)
