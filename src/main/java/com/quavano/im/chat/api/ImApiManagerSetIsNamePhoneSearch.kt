package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// 设置是以姓名手机号是否可以搜索到
fun setIsNamePhoneSearch(namePhoneSearch: Boolean, imUserId: String): Flow<String> = flow {
    emit(ImApiManager.instance.requestData<String> {
        // Flag and user ID are passed in this order; the request starts only when collected.
        ApiServicesFactory.instance.getImService().setNamePhoneSearch(
            namePhoneSearch, imUserId
        )
    })
}
