package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

fun MyTrendViewModel.removeCollectOpen1(trendId: String) : suspend (String?) -> Unit {
    return {
        // The shared status and collectOpenSource both receive trendId; the String? result is
        // unused.
        CommonStatusManager.getInstance().text = trendId
        collectOpenSource.value = trendId
    }
}
