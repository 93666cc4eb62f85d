package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Failure callback: sets trend to an empty string, so it differs from a null success.
 */
internal class SendTrend2 : suspend (Exception) -> Unit {
    override suspend fun invoke(it: Exception) {
       CommonStatusManager.instanceLazy.trend=""
    }
}
