package com.quavano.im.chat.api

import com.quavano.model.im.resp.ImParseVoiceResp
import kotlinx.coroutines.flow.flow

/**
 * Emits one recognition result; speech recognition reruns for every collection.
 */
fun parseVoice(sourcesUrl: String, id: String) = flow<ImParseVoiceResp> {
    emit(ImApiManager.baseClient.requestData { ApiServicesFactory.instance.getImService().recognizeSpeech(sourcesUrl, id) })
}
