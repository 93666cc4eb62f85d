package com.quavano.im.chat.api

import com.quavano.model.im.req.ImOssSaveFilesReq
import com.quavano.model.im.resp.ImOssSaveFileResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collect repeats the save call; any thrown exception reaches the collector.
 */
fun saveFilesFlow(req: ImOssSaveFilesReq): Flow<ImOssSaveFileResp> =
    flow { emit(ImApiManager.instance.requestData { saveFilesRequest(req) }) }
