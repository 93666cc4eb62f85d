/*
 * One page of FileRecord entries, with page number, size and total.
 */
package com.quavano.model.contact.entity.resp

data class FileResult(
    val current: Int,
    val records: List<FileRecord>?,
    val size: Int,
    val total: Int
)
