package com.quavano.im.circle.request

import com.quavano.im.contacts.base.CommonStatusManager

fun MyTrendViewModel.removeTrendOpen2() : suspend (Exception) -> Unit {
    return {
        // Failure clears only keyword; isSelectable, which only removeTrendOpen1 sets, stays
        // untouched.
        CommonStatusManager.getInstance().keyword = null
    }
}
