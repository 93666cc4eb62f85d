package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success callback: stores the liked comment's position; the response string is ignored.
 */
internal class SaveCommentLikeOpen1(private val position: Int) : suspend (String?) -> Unit {
    override suspend fun invoke(value: String?) {
        CommonStatusManager.instanceLazy.like = position
    }
}
