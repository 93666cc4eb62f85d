package com.quavano.im.contacts.repository.network

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one String per call: the payload from requestData, not the BaseResp envelope.
 */
internal suspend fun FlowCollector<String>.mobileInviteOneFlow(phone: String) {
    emit(
        HttpRequestManager.instance.requestData {
            mobileInviteOneRequest(phone)
        }
    )
}
