package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Failure counterpart of removeBlockResult1; the same userId with false marks the failed removal.
 */
fun MyTrendViewModel.removeBlockResult2(userId: String) : suspend (Exception) -> Unit {
    return {
        CommonStatusManager.getInstance().selectResult = Pair(userId, false)
    }
}
