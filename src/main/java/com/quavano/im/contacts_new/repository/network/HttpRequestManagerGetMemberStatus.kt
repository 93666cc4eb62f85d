/*
 * Emits the member status as a Boolean, which it gets by passing memberStatusRequest to dealData.
 */
package com.quavano.im.contacts_new.repository.network

import kotlinx.coroutines.flow.FlowCollector

// 会员状态查询
suspend fun FlowCollector<Boolean>.getMemberStatus() {
    emit(
        HttpRequestManager.instance.dealData {
            memberStatusRequest()
        }
    )
}
