/*
 * Parcelable call record where every field has a default, so it can be built empty; createTime and
 * channelName stay mutable while the other fields are fixed.
 */
package com.quavano.model.im.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallVO(
    //群组
    val imGroupId: String? = null,
    //时间
    var createTime: String? = null,
    //邀请人
    val createImUserId: String? = null,
    //应用id
    val appId: String? = null,
    //邀请成员是否是单个人
    val isSingle: Boolean? = false,
    //视频或语音
    val isVideo: Boolean? = false,
    //会话标志
    val channel: String? = null,
    //频道名称
    var channelName: String? = null,
    //处理人ID
    val operateImUserId: String? = null,
    //邀请成员ID
    val inviteImUserIds: ArrayList<String>? = null,
    val inviteName: String? = null,
    val invitorAvatar: String? = null,
    ) : Parcelable
