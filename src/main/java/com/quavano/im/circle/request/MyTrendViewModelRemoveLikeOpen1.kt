package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

/**
 * Success stores trendId in content and leaves the String? result unused.
 */
fun MyTrendViewModel.removeLikeOpen1(trendId: String) : suspend (String?) -> Unit {
    return {
        CommonStatusManager.getInstance().content = trendId
    }
}
