/*
 * Accepts the exception from a failed collected-message list load and returns without acting on
 * it.
 */
package com.quavano.im.chat.vm

/**
 * 消息收藏列表错误处理
 */
internal class ImViewModelMessageCollectListErrorHandler {
    suspend operator fun invoke(e: Exception) {
    }
}
