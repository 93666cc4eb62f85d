/*
 * Mutable holder pairing OaRecordNode records with total, size and current counts.
 */
package com.quavano.model.oa.dto

data class OaAttendanceTrackList(
    var total: Long,
    var size: Long,
    var current: Long,
    var records: List<OaRecordNode>
)
