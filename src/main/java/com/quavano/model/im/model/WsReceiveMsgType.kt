/*
 * Lists sixteen kinds of received message as constants that carry no data, so only their names and
 * order tell them apart.
 */
package com.quavano.model.im.model

enum class WsReceiveMsgType {
    MESSAGE_RECEIVED,
    MESSAGE,
    CHAT,
    GROUP_UPDATE_CHAT,
    PING,
    REPLY,
    UNREAD_REQUEST,
    KICK_OUT,
    PHONE_EXCHANGE_REQUEST,
    PHONE_EXCHANGE_REQUEST_STATUS,
    MESSAGE_RETRACT,
    MESSAGE_UPDATE,
    GROUP_UNREAD_COUNT,
    USER_INFO_UPDATE,
    CALL_RESPONSE,
    CALL_RECEIVED
}
