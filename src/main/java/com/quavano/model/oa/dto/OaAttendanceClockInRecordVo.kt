/*
 * One display row per punch, filled by convert() with type UPTIME or DOWNTIME.
 */
package com.quavano.model.oa.dto

data class OaAttendanceClockInRecordVo(
    val type: String?,
    val shouldAttendanceTime: String?,
    val attendanceTime: String?,
    val attendanceLocation: String?,
    val attendanceResult: String?
)
