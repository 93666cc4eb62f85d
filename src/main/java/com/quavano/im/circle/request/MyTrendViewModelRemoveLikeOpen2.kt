package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

fun MyTrendViewModel.removeLikeOpen2() : suspend (Exception) -> Unit {
    return {
        // Clearing content to null signals failure, and the exception itself is dropped.
        CommonStatusManager.getInstance().content = null
    }
}
