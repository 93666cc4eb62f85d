package com.quavano.model.im.req

/**
 * 　@param imGroupId       群ID           [必填]
 *  * 　@param imUserId        操作人用户IM ID  [必填]
 *  * 　@param isNotice        是否同步通知群  [true则通知，false同步则不通知]  [选填] [默认为true]
 */
data class ImGroupDissolveReq(
    val imGroupId: String,
    val imUserId: String,
    val isNotice: Boolean = true,
    val isTop: Boolean = true,
)
