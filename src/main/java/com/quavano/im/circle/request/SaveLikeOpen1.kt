package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success callback: stores trendId in title; the response string is ignored.
 */
internal class SaveLikeOpen1(private val trendId: String) : suspend (String?) -> Unit {
    override suspend fun invoke(value: String?) {
        CommonStatusManager.instanceLazy.title=trendId
    }
}
