/*
 * Holds a user's profile fields and an optional wallet balance as mutable, parcelable data; every
 * property has a default, so an empty instance can be built and filled in later.
 */
package com.quavano.model.personal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalInfoVO(
    var userId: String? = null,
    var area: String? = null,
    var authStatus: String? = null,
    var avatar: String? = null,
    var city: String? = null,
    var country: String? = null,
    var isInit: Boolean = false,
    var location: String? = null,
    var maxNameUpdateNum: Int = 0,
    var mobile: String? = null,
    var nameUpdateNum: Int = 0,
    var nickname: String? = null,
    var province: String? = null,
    var sex: String? = null,
    var tenantId: Long = 0,
    var username: String? = null,
    var xmail: String? = null,
    var walletBalanceResp: WalletBalanceResp? = null
) : Parcelable {
    /**
     * Returns 0, meaning the parceled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
