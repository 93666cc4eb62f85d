/*
 * Holds the fields of one outgoing message as a Kotlin data class, so equals, hashCode, toString
 * and copy are generated from these constructor properties.
 */
package com.quavano.model.im.model

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later;
 * all start null except loading, which starts false but still accepts null.
 */
data class WsSendModel(
    var contentType: String? = null,
    var applyType: String? = null,
    var cardMessageList: MutableList<String>? = null,
    /* 转发的消息ID */
    var forwardMessageId: String? = null,
    var content: String? = null,
    var sender: Long? = null,
    var groupIdList: MutableList<String>? = null,
    var channel: String? = null,
    var atUserIds: String? = null,
    var atUserNames: String? = null,
    var clientMessageId: String? = null,
    var privateGroupId: String? = null,
    var fromGroupId: String? = null,
    var loading: Boolean? = false,
    var fileDerivedId: String? = null,
    var callType: String? = null,
    var callData: CallData? = null
)
