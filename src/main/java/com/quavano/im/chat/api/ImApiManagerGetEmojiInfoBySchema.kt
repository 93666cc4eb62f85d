package com.quavano.im.chat.api

import com.quavano.model.im.req.EmojiImageReq
import com.quavano.model.im.resp.SchemaEmojiResp
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun emojiInfoBySchemaRequest(req: EmojiImageReq): BaseResp<List<SchemaEmojiResp>> {
    return ApiServicesFactory.instance.getImService().getEmojiInfoBySchema(req)
}


/**
 * Cold flow: each collector triggers its own schema lookup and receives one list from requestData.
 */
fun getEmojiInfoBySchema(req: EmojiImageReq): Flow<List<SchemaEmojiResp>> {
    return flow {
        val newsListJson = ImApiManager.instance.requestData { emojiInfoBySchemaRequest(req) }
        emit(newsListJson)
    }
}
