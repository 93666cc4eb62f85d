package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 联系人（好友）信息
 * The switches (isTop, isNotice, isAttention, isBlack, trend blocks) are var: the screen writes
 * the new state back after a successful toggle. showRemark and isShowPhone are plain Booleans.
 */
@Parcelize
data class FriendInfoResp(
    var avatar: String? = null,
    var userName: String? = null,
    var remark: String? = null,
    var sex: String? = null,
    var tenantName: String? = null,
    var friendBpUserId: String? = null,
    var isFrinedship: Boolean? = null,
    var isTop: Boolean? = null,
    var isNotice: Boolean? = null,
    var isAttention: Boolean? = null,
    var isBlack: Boolean? = null,
    var enableSendMsg: Boolean? = null,
    var isRcvMsgAttr: Boolean? = null,
    var isShowPhoneAttr: Boolean? = null,
    var trendIsBlock: Boolean? = null,
    var trendIsBlockOther: Boolean? = null,
    var showRemark: Boolean = false,
    var isShowPhone: Boolean = false
) : Parcelable
