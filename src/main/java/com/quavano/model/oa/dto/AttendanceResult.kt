/*
 * Lists the possible outcomes of an attendance check: normal, late, early, missed, replacement and
 * out-of-office punches.
 */
package com.quavano.model.oa.dto

enum class AttendanceResult {
    /**
     * 补卡
     */
    CARD_REPLACEMENT,
    /**
     * 早退
     */
    EARLY_CHECK_OUT,
    /**
     * 外出(出差)
     */
    GO_OUT,
    /**
     * 迟到
     */
    LATE_CHECK_IN,
    /**
     * 正常签到
     */
    NORMAL_CHECK_IN,
    /**
     * 正常签退
     */
    NORMAL_CHECK_OUT,
    /**
     * 未打卡
     */
    UN_CLOCKED
}
