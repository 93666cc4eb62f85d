package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

fun MyTrendViewModel.removeCommentOpen2() : suspend (Exception) -> Unit {
    return {
        // Null signals failure, while removeCommentOpen1 always publishes a non-null comment.
        CommonStatusManager.getInstance().replyResult = null
    }
}
