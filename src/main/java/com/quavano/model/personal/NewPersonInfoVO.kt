package com.quavano.model.personal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 个人信息（个人中心展示与修改）
 */
@Parcelize
data class NewPersonInfoVO(
    var id: String? = null,
    var personName: String? = null,
    var personGender: String? = null,
    var personIdentityCardNum: String? = null,
    var nativePlace: String? = null,
    var politicalOutlook: String? = null,
    var maritalStatus: String? = null,
    var healthStatus: String? = null,
    var address: String? = null,
    var email: String? = null,
    var mobile: String? = null,
    var authStatus: String? = null
) : Parcelable
