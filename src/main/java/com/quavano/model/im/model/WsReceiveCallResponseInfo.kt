/*
 * Describes a call response, with its type, the called user, a close reason, channel types and
 * call details, all optional.
 */
package com.quavano.model.im.model

data class WsReceiveCallResponseInfo(
    //回应类型
    val responseType :String? = null,

    //被叫方userId
    val receiver :String? = null,

    //关闭原因
    val closeReason :String? = null,

    //通话方类型
    val channelTypeList: List<String>? = null,

    //被呼叫信息
    val callVO : CallVO? = null
)
