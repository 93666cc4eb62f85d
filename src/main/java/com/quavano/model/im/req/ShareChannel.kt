/*
 * Single-constant enum, so WE_CHAT is the only channel value.
 */
package com.quavano.model.im.req

/**
 * 功能：转发方式
 */
enum class ShareChannel {
    WE_CHAT
}
