package com.quavano.im.chat.api

import com.quavano.model.im.req.ImGroupSettingReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request starts only on collection and runs again for every collector.
 */
internal fun updateGroupSetting(req: ImGroupSettingReq): Flow<String> = flow {
    emit(ImApiManager.instance.requestData { updateGroupSettingRequest(req) })
}
