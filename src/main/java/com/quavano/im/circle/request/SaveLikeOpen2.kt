package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Failure callback: clears title to null; the exception itself is ignored.
 */
internal class SaveLikeOpen2 : suspend (Exception) -> Unit {
    override suspend fun invoke(value: Exception) {
        CommonStatusManager.instanceLazy.title=null
    }
}
