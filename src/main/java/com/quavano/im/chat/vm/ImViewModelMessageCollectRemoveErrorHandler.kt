/*
 * Accepts the exception from a failed collection removal and returns without acting on it.
 */
package com.quavano.im.chat.vm

/**
 * 消息取消收藏错误处理
 */
internal class ImViewModelMessageCollectRemoveErrorHandler {
    suspend operator fun invoke(e: Exception) {
    }
}
