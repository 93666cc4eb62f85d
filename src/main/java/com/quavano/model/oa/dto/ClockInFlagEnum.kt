/*
 * Marks whether a punch is the off-duty or the on-duty one.
 */
package com.quavano.model.oa.dto

enum class ClockInFlagEnum {
    /**
     * 下班
     */
    DOWN_FLAG,
    /**
     * 上班
     */
    UP_FLAG
}
