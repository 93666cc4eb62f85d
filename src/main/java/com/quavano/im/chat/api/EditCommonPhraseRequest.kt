package com.quavano.im.chat.api

import com.quavano.model.im.req.ImCommonPhrasesEditReq
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the service's BaseResp unchanged; editCommonPhrases hands it to requestData.
 */
internal suspend fun editCommonPhraseRequest(req: ImCommonPhrasesEditReq): BaseResp<Boolean> {
        return ApiServicesFactory.instance.getImService().editCommonPhrase(req)
}
