/*
 * Holds up and down start and end times as strings; each defaults to null.
 */
package com.quavano.model.oa.dto

data class TimeRange(
    val downEndTime: String? = null,
    val downStartTime: String? = null,
    val upEndTime: String? = null,
    val upStartTime: String? = null
)
