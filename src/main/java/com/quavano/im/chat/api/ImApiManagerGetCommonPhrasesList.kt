package com.quavano.im.chat.api

import com.quavano.model.im.req.ImCommonPhrasesListReq
import com.quavano.model.im.resp.ImCommonPhraseListResp
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun commonPhrasesListRequest(req: ImCommonPhrasesListReq): BaseResp<ImCommonPhraseListResp> {
    return ApiServicesFactory.instance.getImService().getCommonPhrasePage(req)
}


/**
 * Each collection sends a fresh phrase-page request. The flow emits at most one value, whatever
 * requestData returns.
 */
fun getCommonPhrasesList(req: ImCommonPhrasesListReq): Flow<ImCommonPhraseListResp> {
    return flow {
        val newsListJson = ImApiManager.instance.requestData { commonPhrasesListRequest(req) }
        emit(newsListJson)
    }
}
