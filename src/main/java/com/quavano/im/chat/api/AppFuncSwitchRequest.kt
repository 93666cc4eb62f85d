package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Looks up one backend switch by funcName and answers with a Boolean.
 */
internal suspend fun appFuncSwitchRequest(funcName: String): BaseResp<Boolean> {
        return ApiServicesFactory.instance.getImService().getAppFuncSwitch(funcName)
    }
