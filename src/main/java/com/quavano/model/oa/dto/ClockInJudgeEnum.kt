package com.quavano.model.oa.dto

/**
 * 是否可以打卡
 */
enum class ClockInJudgeEnum {
    /**
     * 无考勤组
     */
    NO_IN_GROUP_FLAG,
    /**
     * 不能打卡
     */
    NO_WAY_FLAG,
    /**
     * 可以打卡
     */
    TRUE_FLAG
}
