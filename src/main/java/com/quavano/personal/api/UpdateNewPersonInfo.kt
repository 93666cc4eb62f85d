/*
 * Emits one Boolean: the result of PersonalApiManager's callApi running an
 * UpdateNewPersonInfoRequest built from the given body.
 */
package com.quavano.personal.api

import com.quavano.model.personal.NewPersonInfoVO
import kotlinx.coroutines.flow.FlowCollector

/**
 * 修改信息
 */
internal suspend fun FlowCollector<Boolean>.updateNewPersonInfo(body: NewPersonInfoVO) {
    emit(PersonalApiManager.instance.callApi { UpdateNewPersonInfoRequest(body)() })
}
