package com.quavano.im.chat.api

import com.quavano.model.im.req.SaveShareReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The request starts only on collect, so collecting twice sends the share twice.
 */
fun saveShareFlow(req: SaveShareReq): Flow<String> =
    flow { emit(ImApiManager.instance.requestData { saveShareRequest(req) }) }
