/*
 * Enumerates seven ways of adding a friend; declaration order fixes each constant's ordinal.
 */
package com.quavano.model.contact.entity.resp

enum class AddFriendWay {
    GROUP, PHONE, BUSINESS_CARD, QR_CODE, USER_NAME, ADDRESS_BOOK, CHAT
}
