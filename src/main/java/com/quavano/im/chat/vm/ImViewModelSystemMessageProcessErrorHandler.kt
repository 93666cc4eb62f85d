/*
 * Accepts the exception from failed system-message processing and returns without acting on it.
 */
package com.quavano.im.chat.vm

/**
 * 系统消息处理
 * 失败处理 err=Exception
 */
internal class ImViewModelSystemMessageProcessErrorHandler {
    suspend operator fun invoke(e: Exception) {
    }
}
