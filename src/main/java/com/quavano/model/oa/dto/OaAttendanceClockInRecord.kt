package com.quavano.model.oa.dto

/**
 * 考勤条件项
 */
data class OaAttendanceClockInRecord(
    /**
     * 下班实际打卡时间
     */
    val downClockTime: String,
    /**
     * 下班打卡条件
     */
    val downConditionEnum: String,
    /**
     * 下班打卡地点
     */
    val downLocation: String,
    /**
     * 下班应该打卡时间
     */
    val downTime: String,
    /**
     * 上班实际打卡时间
     */
    val upClockTime: String,
    /**
     * 上班打卡条件
     */
    val upConditionEnum: String,
    /**
     * 上班打卡地点
     */
    val upLocation: String,
    /**
     * 上班应该打卡时间
     */
    val upTime: String
)
