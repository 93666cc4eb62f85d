package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success callback: writes the same trendId to the shared status and the model source.
 */
internal class SaveCollectOpen1(
    private val trendId: String,
    private val model: MyTrendViewModel
) : suspend (String?) -> Unit {
    override suspend fun invoke(value: String?) {
        CommonStatusManager.instanceLazy.collect =trendId
        model.saveCollectOpenSource.value =trendId
    }
}
