/*
 * Holds an address, region code and name pairs, and coordinates kept as strings, all defaulting to
 * null.
 */
package com.quavano.model.circle.entity.req

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties, so new fields belong in the
 * constructor.
 */
@Parcelize
data class Location(
        var address: String? = null,
        var simpleAddress: String? = null,
        var cityCode: String? = null,
        var cityName: String? = null,
        var districtCode: String? = null,
        var districtName: String? = null,
        var latitude: String? = null,
        var longitude: String? = null,
        var provinceCode: String? = null,
        var provinceName: String? = null
): Parcelable
