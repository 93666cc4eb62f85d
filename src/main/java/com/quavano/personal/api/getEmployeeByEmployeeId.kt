package com.quavano.personal.api

import com.quavano.model.personal.EmployeeByEmployeeIdVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//通过员工id查询员工数据
fun getEmployeeByEmployeeId():Flow<EmployeeByEmployeeIdVO>{
    // Nothing is sent at call time; each collector triggers its own request.
    return flow {
        emit(PersonalApiManager.instance.requestData { PersonalServicesFactory.instance.getCommApiService().getEmployeeByEmployeeId() })
    }
}
