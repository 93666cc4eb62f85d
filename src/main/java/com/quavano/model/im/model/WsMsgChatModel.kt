/*
 * Carries one chat-list entry as received in a message payload, so partial payloads still build.
 * Most fields are nullable and default to null, but isNotice defaults to true, isSameTenant and
 * isSameSubsidiary are non-null and false, and chatPost and chatCompany start as empty strings.
 */
package com.quavano.model.im.model

/**
 * convert() copies only part of these fields into ImChatListMsgModel; receiver, sender, channel
 * and the silence and private flags are not carried over.
 */
data class WsMsgChatModel(
    val updateGroupChat:Boolean? = null,//更新群聊名
    val chatAvatar:String? = null,//聊天头像
    val groupType:String? = null,//群聊类型
    val receiver:String? = null, //消息接收者id
    val groupId:String? = null, //群id
    val channel:String? = null, //频道
    val chatName:String? = null,//聊天名称
    val isOrdinaryInvent:Boolean? = null,
    val isPrivate:Boolean? = null,//是否私聊
    val isAtAll:Boolean? = null,
    val total:Long? = null, // 未读消息数
    val isModifyName:Boolean? = null,//是否群名称更新
    val sender:String? = null,//消息发送者id
    val isNotice:Boolean? = true,
    val isTop:Boolean? = null,
    val msgTime:String? = null,//消息发送时间
    val isAllSilence:Boolean? = null,//是否全员禁言
    val privateGroupId:String? = null,
    val chatType:String? = null,//聊天类型
    val imUserId:String? = null,
    val isSameTenant:Boolean = false,
    val isSameSubsidiary:Boolean= false,
    val chatPost:String? = "",
    val chatCompany:String? = "",
    val isSenderSystem: Boolean? = false
)
