package com.quavano.im.chat.api

import com.quavano.model.im.req.SchemaEmojiReq
import com.quavano.model.im.resp.SchemaEmojiResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs on each collection, emitting one list.
 */
internal fun getEmojiSchema(req: List<SchemaEmojiReq>): Flow<List<SchemaEmojiResp>> = flow {
    emit(
        ImApiManager.instance.requestData {
            getEmojiSchemaRequest(req)
        }
    )
}
