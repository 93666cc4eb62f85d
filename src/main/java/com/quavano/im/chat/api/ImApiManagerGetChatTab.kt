package com.quavano.im.chat.api

import com.quavano.model.im.req.ChatSearchEnum
import com.quavano.model.im.resp.ChatTabResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Built locally with no request. Tab order is ALL, UNREAD, AT_ME, only ALL gets true, and each
 * gets 0.
 */
fun getChatTab(): Flow<ArrayList<ChatTabResp>> {
    return flow {
        val list = arrayListOf<ChatTabResp>()
        list.add(ChatTabResp(ChatSearchEnum.ALL, "全部", 0, true))
        list.add(ChatTabResp(ChatSearchEnum.UNREAD, "未读", 0, false))
        list.add(ChatTabResp(ChatSearchEnum.AT_ME, "@我", 0,false))
        emit(list)
    }
}
