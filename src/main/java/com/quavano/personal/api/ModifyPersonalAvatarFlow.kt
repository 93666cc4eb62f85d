/*
 * Runs the avatar-change request through the shared client's callApi and emits the one Boolean it
 * returns.
 */
package com.quavano.personal.api

import kotlinx.coroutines.flow.FlowCollector

class ModifyPersonalAvatarFlow(private val param: String) {
    suspend fun collect(flow: FlowCollector<Boolean>) {
        val result = PersonalApiManager.client.callApi { ModifyPersonalAvatarRequest(param).invoke() }
        flow.emit(result)
    }
}
