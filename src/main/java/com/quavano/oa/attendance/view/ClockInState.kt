/*
 * Two states drive the countdown view: START starts it and END stops it.
 */
package com.quavano.oa.attendance.view

/**
 * 打卡状态
 */

enum class ClockInState {
    START,END
}
