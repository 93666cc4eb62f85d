/*
 * Splits each attendance condition record into an on-duty display row and an off-duty display row.
 */
package com.quavano.model.oa.dto

fun List<OaAttendanceClockInRecord>.convert(): List<OaAttendanceClockInRecordVo> {
    val todayRecord = emptyList<OaAttendanceClockInRecordVo>().toMutableList()
    this.forEach {
        if (it == null) return@forEach
        // The up row comes before the down row for each record, so two records give four rows in
        // input order.
        todayRecord += mutableListOf(
            OaAttendanceClockInRecordVo(
                "UPTIME",
                it.upTime,
                it.upClockTime,
                it.upLocation,
                it.upConditionEnum
            ),
            OaAttendanceClockInRecordVo(
                "DOWNTIME",
                it.downTime,
                it.downClockTime,
                it.downLocation,
                it.downConditionEnum
            )
        )
    }
    // An empty input list gives an empty result.
    return todayRecord
}
