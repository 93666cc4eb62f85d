/*
 * Carries the message ids to act on; the other three fields default to null, so callers may set
 * only msgIdList.
 */
package com.quavano.model.im.req

data class ImMessageIdListReq(
    /**
     * 要收藏或转发的消息id
     */
    val msgIdList: List<String>,


    //----------------转发--------------
    /**
     * 是否为合并转发
     * 普通转发需为空
     */
    val isMerge: Boolean? = null,
    /**
     * 收藏标题
     */
    val collectTitle: String? = null,
    /**
     * 群组id(转发时使用)
     */
    val sourceGroupId: String? = null
)
