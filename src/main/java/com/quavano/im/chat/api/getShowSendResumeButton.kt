package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//进入团队后获取“发送简历”按钮是否需要展示
fun getShowSendResumeButton(imGroupId: String?): Flow<Boolean> =
    flow {
        // Runs only when collected; a null group id is passed through unchanged.
        emit(
            ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().getShowSendResumeButton(imGroupId) }
        )
    }
