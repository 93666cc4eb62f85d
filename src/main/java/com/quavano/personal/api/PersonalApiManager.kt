package com.quavano.personal.api

import com.quavano.model.im.req.PushReq
import com.quavano.model.personal.RecruitsVo
import com.quavano.model.personal.SystemDictVO
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each method returns a cold flow that sends its request only when collected, again on every
 * collection, and emits one value.
 */
object PersonalApiManager {
    /**
     * One client instance is shared by every call made through this object.
     */
    private val baseClient = BaseClient()

    fun getPush(req: PushReq): Flow<Boolean> = flow {
        emit(baseClient.requestData { PersonalServicesFactory.getPushRequest(req) })
    }

    fun getRecruitsInfo(enterpriseId :String): Flow<RecruitsVo> = flow {
        emit(baseClient.requestData { PersonalServicesFactory.getCommApiService().getRecruitsInfo(enterpriseId) })
    }


    fun getSysDict(type: String): Flow<List<SystemDictVO>> = flow {
        emit(baseClient.requestData { PersonalServicesFactory.getCommApiService().getSysDict(type) })
    }


    fun invite(): Flow<Boolean> = flow {
        emit(baseClient.requestData { PersonalServicesFactory.getCommApiService().invite() })
    }

    fun logOffAccount(): Flow<Boolean> = flow {
        emit(baseClient.requestData { PersonalServicesFactory.getCommApiService().logOffAccount() })
    }
}
