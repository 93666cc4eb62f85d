/*
 * Names a friend by numeric IM id and a group by string id, plus a display flag.
 */
package com.quavano.model.im.req

data class ImPhoneApplyReq(
    /**
     * 用户imId
     */
    val imFriendId: Long,
    /**
     * 群组IM id
     */
    val imGroupId: String,
    /**
     * 是否显示申请交换本方电话按钮
     */
    val isShowPhoneExchangeMessage: Boolean
)
