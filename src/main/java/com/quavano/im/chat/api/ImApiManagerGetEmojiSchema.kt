package com.quavano.im.chat.api

import com.quavano.model.im.req.SchemaEmojiReq
import com.quavano.model.im.resp.SchemaEmojiResp
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun emojiSchemaRequest(req: List<SchemaEmojiReq>): BaseResp<List<SchemaEmojiResp>> {
    return ApiServicesFactory.instance.getImService().getEmojiSchemasByIds(req)
}


/**
 * The whole id list goes out in a single request, and each collection of the flow repeats it.
 */
fun getEmojiSchema(req: List<SchemaEmojiReq>): Flow<List<SchemaEmojiResp>> {
    return flow {
        val newsListJson = ImApiManager.instance.requestData { emojiSchemaRequest(req) }
        emit(newsListJson)
    }
}
