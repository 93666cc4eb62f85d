/*
 * Pairs a nullable active flag with a nullable SaveInfoResp, passed as a Parcelable.
 */
package com.quavano.model.circle.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveInfoMainResp(
    var isActive: Boolean?,
    var info: SaveInfoResp?
) : Parcelable
