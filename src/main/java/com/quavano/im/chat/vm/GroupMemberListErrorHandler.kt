/*
 * Holds a private suspending handler that takes an ApiException; its body performs no action.
 */
package com.quavano.im.chat.vm

import com.quavano.module.net.retrofit.exceptions.ApiException

private suspend fun groupMemberListErrorHandler(it: ApiException) {
}
