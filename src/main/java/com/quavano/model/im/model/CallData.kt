package com.quavano.model.im.model

/**
 * 呼叫实体
 */
data class CallData(
    /**
     * appid label
     */
    var appId: String? = null,

    /**
     * 频道
     */
    var channel: String? = null,

    /**
     * 频道名称
     */
    var channelName: String? = null,

    /**
     * 是否单人呼叫
     */
    var isSingle: Boolean? = true,

    /**
     * 是否是视频通话
     */
    var isVideo: Boolean? = false,

    /**
     * 自己是否已经退出channel
     */
    var isAllEnd: Boolean? = true,

    /**
     * 群组imUserId
     */
    var imGroupId: String? = null,

    /**
     * 呼叫开始的时间
     */
    var createTime: String? = null,

    /**
     * 挂断的时间
     */
    var hangUpTime: String? = null,

    /**
     * 通话开始的时间
     */
    var callStartTime: String? = null,

    /**
     * 发起呼叫的imUserId
     */
    var createImUserId: String? = null,

    /**
     * 处理呼叫的imUserId
     */
    var operateImUserId: String? = null,

    /**
     * 呼叫超时的imUserId
     */
    var timeoutUserId: String? = null,

    /**
     * 邀请或者被邀请imUserIds
     */
    var inviteImUserIds: List<String>? = null,

    /**
     * imName
     */
    var inviteName: String? = null,

    /**
     * 呼叫取消状态
     */
    var callCancelCode: Int? = 1
)
