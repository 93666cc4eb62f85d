package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 音视频状态信息
 */
@Parcelize
data class CallContentResp(

    val showContent: String?,

    val emojiName: String?,

    val appId: String?,
    /**
     * 状态的结束时间
     */
    var callEndTime: String? = null,

    /**
     * 开始时间
     */
    var callStartTime: String? = null,

    /**
     * 状态类型
     * CALL_ENDED 通话已结束
     * CALL_REQUESTED 通话邀请中
     * CALL_REQUESTED_CANCELED 对方已取消
     * CALL_REQUESTED_REJECTED 对方已拒绝
     */

    var callStatus: String? = null,
    /**
     * 挂断的code
     */
    var cancelReasonCode: String? = null,

    /**
     * 挂断的原因
     */
    var cancelReasonDesc: String? = null,
    /**
     * appid
     */
    var channel: String? = null,
    /**
     * 频道id
     */
    var channelName: String? = null,
    /**
     * 发起者的id
     */
    var createImUserId: String? = null,
    /**
     * 发起者的时间
     */
    var createTime: String? = null,

    var imGroupId: String? = null,
    /**
     * 是否是单人
     */
    var isSingle: Boolean? = true,
    /**
     * 是否是视频
     */
    var isVideo: Boolean? = false,
) : Parcelable
