/*
 * A Parcelable user status record in which every field defaults to null, so callers may leave out
 * any subset of fields.
 */
package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserStatusResp(
    val imUserId: String? = null,
    var isDelete: Boolean? = null,
    val platformUserId: String? = null,
    val status: String? = null,
    val isRobot: Boolean? = null,
    val robotId: String? = null,
    val robotCanAt: Boolean? = null
) : Parcelable
