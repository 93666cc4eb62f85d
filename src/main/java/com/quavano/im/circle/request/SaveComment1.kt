package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.circle.entity.resp.CommentResp

/**
 * Success callback: the response, even when null, replaces the shared comment result.
 */
internal class SaveComment1 : suspend (CommentResp?) -> Unit {
    override suspend fun invoke(it: CommentResp?) {
        CommonStatusManager.instanceLazy.commentResult=it
    }
}
