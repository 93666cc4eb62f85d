/*
 * Groups the auto-clock flags, allowed clock-in locations and a TimeRange; every field is
 * nullable.
 */
package com.quavano.model.oa.dto

data class OaAutoClockResp (
    val version: Int? = 0,
    var autoFlag: Boolean?,
    var clockIn: Boolean?,
    val clockInLocation: List<ClockInLocation>?,
    val timeRange: TimeRange?
)
