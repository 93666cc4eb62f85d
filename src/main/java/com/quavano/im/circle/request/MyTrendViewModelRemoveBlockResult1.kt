package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success handler; the String? result is ignored and userId is paired with true.
 */
fun MyTrendViewModel.removeBlockResult1(userId: String) : suspend (String?) -> Unit {
    return {
        CommonStatusManager.getInstance().selectResult = Pair(userId, true)
    }
}
