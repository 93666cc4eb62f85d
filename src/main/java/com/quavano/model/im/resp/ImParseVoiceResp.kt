/*
 * Wraps one optional voice text string, which defaults to null.
 */
package com.quavano.model.im.resp

data class ImParseVoiceResp(
    val voiceText: String? = null
)
