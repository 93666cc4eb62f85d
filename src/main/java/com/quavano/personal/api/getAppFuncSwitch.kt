package com.quavano.personal.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获取app各功能入口的显示/隐藏开关值
fun getAppFuncSwitch(funcName: String):Flow<Boolean>{
    // Cold flow: nothing is requested until collected, and each collect requests again.
    return flow {
        emit(PersonalApiManager.instance.requestData { PersonalServicesFactory.instance.getCommApiService().getAppFuncSwitch(funcName) })
    }
}
