package com.quavano.im.contacts.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected; collecting twice sends the status twice.
 */
fun saveSelectStatusFlow(statusId: String): Flow<Boolean> = flow {
  emit(HttpRequestManager.instance.requestData {
    saveSelectStatusRequest(statusId)
  })
}
