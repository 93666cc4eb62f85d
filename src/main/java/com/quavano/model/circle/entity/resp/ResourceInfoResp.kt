/*
 * Parcelable holder for a resource's string fields, plus an optional nested ResourceInfo left null
 * unless passed.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generated parcel code covers every constructor property, including resourceResp.
 */
@Parcelize
data class ResourceInfoResp(
    var resource: String?,
    var resourceId: String?,
    var resourceType: String?,
    var trendId: String?,
    var resourceResp: ResourceInfo? = null
) : Parcelable
