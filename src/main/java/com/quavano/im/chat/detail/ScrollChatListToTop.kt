/*
 * Scrolls chatList to position 0 after a delay; cancelling the coroutine during the delay skips
 * the scroll.
 */
package com.quavano.im.chat.detail

/**
 * 延迟后滚动消息列表到顶部
 */
internal suspend fun ChatActivity.scrollChatListToTop() {
    kotlinx.coroutines.delay(200)
    binding.chatList.scrollToPosition(0)
}
