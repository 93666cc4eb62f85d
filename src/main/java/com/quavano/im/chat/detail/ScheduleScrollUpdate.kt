/*
 * Suspends 100 ms, then marks the chat activity as not scrolling.
 */
package com.quavano.im.chat.detail

import kotlinx.coroutines.delay

suspend fun scheduleScrollUpdate(activity: ChatActivity) {
    // 延迟 100ms 后更新滚动状态
    delay(100)
    activity.updateScrollState(isScroll = false)
}
