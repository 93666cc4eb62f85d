package com.quavano.im.contacts.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection sends the flag again; requestData reduces BaseResp to String.
 */
fun setIsShowLabelFlow(isShowLabel: Boolean): Flow<String> = flow {
  emit(HttpRequestManager.instance.requestData {
    setIsShowLabelRequest(isShowLabel)
  })
}
