/*
 * Holds one group chat update as a data class whose properties are all nullable and default to
 * null, so an instance can be built from any subset of fields. Member details nest in
 * pushChatMemberInfo.
 */
package com.quavano.model.im.model

/**
 * Because every parameter has a default, Kotlin on the JVM also generates a no-argument
 * constructor. Properties are vals, so a change needs copy(...), which returns a new instance.
 */
data class WsReceiveUpdateGroupChatModel(
    val updateGroupChat: Boolean? = null,
    val chatAvatar: String? = null,
    val addFriend: Boolean? = null,
    val groupAttr: String? = null,
    val groupType: String? = null,
    val receiver: String? = null,
    val groupId: String? = null,
    val channel: String? = null,
    val chatJob: String? = null,
    val chatName: String? = null,
    val total: Long? = null,
    val chatPost: String? = null,
    val sender: String? = null,
    val isNotice: Boolean? = null,
    val isTop: Boolean? = null,
    val chatCompany: String? = null,
    val imUserId: String? = null,
    val msgTime: String? = null,
    val chatType: String? = null,
    val groupStatus: Boolean? = null,
    val isAtAll: Boolean? = null,
    val isSenderSystem: Boolean? = null,
    val isStranger: Boolean? = null,
    val isOrdinaryInvent: Boolean? = null,
    val isPrivate: Boolean? = null,
    val isModifyName: Boolean? = null,
    val isAllSilence: Boolean? = null,
    val descIsTop: Boolean? = null,
    val desc: String? = null,
    val chatStatus: String? = null,
    val descId: String? = null,
    val isPushAll: Boolean? = null,
    val pushChatMemberInfo: PushChatMemberInfo? = null,
)
