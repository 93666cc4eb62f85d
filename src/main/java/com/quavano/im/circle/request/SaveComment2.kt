package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Failure callback: clears the shared comment result to null; the exception is dropped.
 */
internal class SaveComment2 : suspend (Exception) -> Unit {
    override suspend fun invoke(value: Exception) {
        CommonStatusManager.instanceLazy.commentResult=null
    }
}
