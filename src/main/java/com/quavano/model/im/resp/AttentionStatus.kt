package com.quavano.model.im.resp

/**
 * 关注的状态
 */
data class AttentionStatus(

    /**
     * 关注状态
     * 1 未关注
     * 2 已关注
     *  3 互相关注
     */
    val attentionStatus: Int,
    /**
     * 1同事 2家人
     */
    val status: Int,
)
