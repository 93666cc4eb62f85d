/*
 * Reports a finished file save to CommonStatusManager by turning selection back on and passing it
 * the message type, the response and the client message id.
 */
package com.quavano.im.chat.vm

import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.im.resp.ImOssSaveFileResp

/**
 * 文件存储成功 res=ImOssSaveFileResp
 */
internal class ImViewModelSaveFilesHandler(private val msgType: String, private val clientMessageId: String?) {
    suspend operator fun invoke(it: ImOssSaveFileResp?) {
        CommonStatusManager.isSelectable = true
        // The response may be null, and a null id is sent as an empty string.
        CommonStatusManager.instance.setFileResult(Triple(msgType, it, clientMessageId ?: ""))
    }
}
