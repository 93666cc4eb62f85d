/*
 * Sends the push registration body through the shared push service and returns the response string
 * as a Flow.
 */
package com.quavano.sy.api

import com.quavano.model.login.body.JPushRegBody
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import kotlinx.coroutines.flow.Flow

object AppApiManager : BaseClient() {
    fun setJPushRegistId(body: JPushRegBody): Flow<String?> = NetServiceCreator.requestAsFlow {
        emit(requestData { ApiServicesFactory.commApiService.bindPush(body) })
    }
}
