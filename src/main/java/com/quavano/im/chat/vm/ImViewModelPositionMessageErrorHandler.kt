/*
 * Accepts the exception from failing to locate a message and returns without acting on it.
 */
package com.quavano.im.chat.vm

/**
 * 根据消息定位处理失败 err=Exception
 */
internal class ImViewModelPositionMessageErrorHandler {
    suspend operator fun invoke(e: Exception) {
    }
}
