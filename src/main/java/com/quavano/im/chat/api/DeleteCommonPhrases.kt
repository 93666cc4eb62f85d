package com.quavano.im.chat.api

import com.quavano.model.im.req.ImCommonPhrasesDeleteReq
import kotlinx.coroutines.flow.flow

/**
 * Single-value flow; the delete call repeats for every collection of it.
 */
fun deleteCommonPhrases(req: ImCommonPhrasesDeleteReq) = flow {
	emit(ImApiManager.instance.requestData {
		ApiServicesFactory.getImService().deleteCommonPhrase(req)
	})
}
