package com.quavano.workbench.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is requested until collected, and each collection requests url again.
 */
fun getTodoPath(url: String): Flow<String> =
    flow { emit(WorkBenchApiManager.instance.requestData { todoPathRequest(url) }) }
