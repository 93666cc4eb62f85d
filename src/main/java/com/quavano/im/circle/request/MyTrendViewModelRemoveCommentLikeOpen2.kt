package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

fun MyTrendViewModel.removeCommentLikeOpen2() : suspend (Exception) -> Unit {
    return {
        // -1 marks failure, while the success path stores the caller-supplied position.
        CommonStatusManager.getInstance().position = -1
    }
}
