package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success handler; it stores the caller's position and discards the String? result.
 */
fun MyTrendViewModel.removeCommentLikeOpen1(position: Int) : suspend (String?) -> Unit {
    return {
        CommonStatusManager.getInstance().position = position
    }
}
