/*
 * Punch position held as text latitude and longitude, with distance defaulting to zero.
 */
package com.quavano.model.oa.dto

data class ClockInLocation(
    val distance: Int? = 0,
    val lat: String? = null,
    val lng: String? =null
)
