/*
 * A suspending CoroutineScope extension that only calls the activity's refresh method.
 */
package com.quavano.im.chat.detail

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.runRefreshChat(activity: ChatActivity) {
    activity.refresh()
}
