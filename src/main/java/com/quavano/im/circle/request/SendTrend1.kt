package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success callback: stores the response as trend, so a null response stays null.
 */
internal class SendTrend1 : suspend (String?) -> Unit {
    override suspend fun invoke(it: String?) {
       CommonStatusManager.instanceLazy.trend=it
    }
}
