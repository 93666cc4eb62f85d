/*
 * Punch response holding the condition records plus the punch flag, the can-punch judgement and
 * the location, those three kept as plain strings.
 */
package com.quavano.model.oa.dto

data class OaAttendanceClockInResp(
    /**
     * 考勤条件列表
     */
    val attendanceConditionRespList: List<OaAttendanceClockInRecord>,
    /**
     * 上下班标志
     */
    val clockInFlagEnum: String,
    /**
     * 是否可以打卡
     */
    val clockInJudgeEnum: String,
    /**
     * 打卡位置
     */
    val clockInLocation: String
)
