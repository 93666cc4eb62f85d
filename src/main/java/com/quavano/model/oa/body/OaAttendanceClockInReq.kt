/*
 * Clock-in request whose string fields are nullable with defaults, attendanceWay defaulting to
 * APP; only timestamp must be given.
 */
package com.quavano.model.oa.body

data class OaAttendanceClockInReq(
    val attendanceDevice: String? = "",
    val attendanceLocation: String? = "",
    val attendanceTime: String? = "",
    val attendanceWE: String? = "",
    val attendanceWay: String? = "APP",
    val attendanceMd5: String? = "",
    val encryptStr: String? = "",
    val timestamp: Long,
)
