/*
 * Runs the enterprise-avatar update through callApi, which yields a String from the request's
 * BaseResp<String>, and emits that string once.
 */
package com.quavano.personal.api

import kotlinx.coroutines.flow.FlowCollector

class UpEntAvatarFlow(private val enterpriseId: String, private val avatarUrl: String) {
    suspend fun collect(flow: FlowCollector<String>) {
        val result = PersonalApiManager.client.callApi { UpEntAvatarRequest(enterpriseId, avatarUrl).invoke() }
        flow.emit(result)
    }
}
