/*
 * Carries the ids for adding to a group; inviterId may be null and isQrCode defaults to false.
 */
package com.quavano.model.im.req

data class ImAddGroupReq(
    val applyId: String,
    val imGroupId: String,
    val inviterId: String?,
    val type: Int,
    //是否为扫描二维码拉群
    val isQrCode: Boolean = false
)
