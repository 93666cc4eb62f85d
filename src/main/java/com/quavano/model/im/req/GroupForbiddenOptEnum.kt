/*
 * Defines a single constant, which its comment marks as private chat inside a group.
 */
package com.quavano.model.im.req

enum class GroupForbiddenOptEnum {
    PRIVATE_CHAT,// 群内私聊
}
