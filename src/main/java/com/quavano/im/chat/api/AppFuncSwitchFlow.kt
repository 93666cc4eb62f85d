package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 后台配置开关
 */
fun getAppFuncSwitch(funcName: String):Flow<Boolean> = flow {
    // Emits once per collect; each new collector triggers a fresh lookup.
    emit(
        ImApiManager.instance.requestData {
            appFuncSwitchRequest(funcName)
        }
    )
}
