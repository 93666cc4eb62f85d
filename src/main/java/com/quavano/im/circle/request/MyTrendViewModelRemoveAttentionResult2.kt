package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Failure handler; the exception is ignored and only userId paired with false is published.
 */
fun MyTrendViewModel.removeAttentionResult2(userId: String) : suspend (Exception) -> Unit {
    return {
        CommonStatusManager.getInstance().pairResult = Pair(userId, false)
    }
}
