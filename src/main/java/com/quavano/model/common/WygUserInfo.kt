/*
 * Holds a user's personal info, tenant and token as one Parcelable value.
 */
package com.quavano.model.common

import android.os.Parcel
import android.os.Parcelable
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.model.personal.Tenant
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel read and write code for all three properties.
 */
@Parcelize
data class WygUserInfo(
    var personalInfoVo: PersonalInfoVO? = null,
    var tenant: Tenant = Tenant(),
    var token: String = ""
) : Parcelable
