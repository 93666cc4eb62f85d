package com.quavano.personal.api

import com.quavano.model.personal.EducationVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获得教育背景列表
fun getEducation(personId: String):Flow<List<EducationVo>>{
    return flow {
        // Emits one list per collection; anything requestData throws reaches the collector.
        emit(PersonalApiManager.instance.requestData { PersonalServicesFactory.instance.getCommApiService().getEducation(personId) })
    }
}
