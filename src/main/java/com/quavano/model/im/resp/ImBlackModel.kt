/*
 * One blacklisted IM user entry, as held in ImBlackListResp records.
 */
package com.quavano.model.im.resp

data class ImBlackModel(
    val avatarUrl: String? = null,
    val imUserId: String? = null,
    val tenantName: String? = null,
    val userName: String? = null
)
