/*
 * Sends each saved file from an upload response as an image forward message to the activity's
 * conversation, one at a time, inside the caller's coroutine.
 */
package com.quavano.im.chat.detail

import app.chat.notify.ImMessenger
import com.quavano.model.im.resp.ImOssSaveFileResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach

private suspend fun CoroutineScope.sendSavedFiles(
    saveFile: Triple<String, ImOssSaveFileResp?, String?>?,
    activity: ChatActivity
) {
    // Returns without sending anything when the triple, its response or the response's file list
    // is null.
    val resps = saveFile?.second?.resps ?: return
    // Wait 50 ms before each saved file is sent
    resps.asFlow().onEach { delay(50) }.collect {
        // Each message carries the file id, a list holding only the current conversation id, and
        // the triple's third value. Null values become empty strings. With 3 files, the sends
        // start no earlier than about 50, 100 and 150 ms.
        ImMessenger.sendForwardMessage(
            ImMessenger.buildImageMessage(
                it.fileId.orEmpty(),
                arrayListOf(
                    activity.conversationId.orEmpty()
                ),
                null,
                false,
                saveFile.third.orEmpty()
            )
        )
    }
}
