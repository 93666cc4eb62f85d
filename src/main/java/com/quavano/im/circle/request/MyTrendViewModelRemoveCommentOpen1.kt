package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.circle.entity.resp.CommentResp

/**
 * Success publishes the whole comment object and discards the String? result.
 */
fun MyTrendViewModel.removeCommentOpen1(comment: CommentResp) : suspend (String?) -> Unit {
    return {
        CommonStatusManager.getInstance().replyResult = comment
    }
}
