package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success handler; the String? result is ignored and only the trend state is updated.
 */
fun MyTrendViewModel.removeTrendOpen1(trendId: String) : suspend (String?) -> Unit {
    return {
        // flag lives on the companion, the removed id on the shared instance
        CommonStatusManager.isSelectable = true
        CommonStatusManager.getInstance().keyword = trendId
    }
}
