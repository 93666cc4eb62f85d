package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Failure callback: stores -1 in like instead of a position; exception ignored.
 */
internal class SaveCommentLikeOpen2 : suspend (Exception) -> Unit {
    override suspend fun invoke(value: Exception) {
        CommonStatusManager.instanceLazy.like=-1
    }
}
