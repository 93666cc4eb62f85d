package com.quavano.im.circle.repository.network

import kotlinx.coroutines.flow.flow

/**
 * This flow caches nothing; each collection calls fetchServiceInfo again.
 */
fun serviceInfoFlow(tenantId: String) = flow {
    emit(CircleHttpRequestManager.instance.requestData { fetchServiceInfo(tenantId) })
}
