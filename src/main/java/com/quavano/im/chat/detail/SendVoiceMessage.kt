/*
 * After a 200 ms pause, asks the view model to send a voice placeholder message for the
 * conversation. A null conversation id or file path becomes an empty string, and width and height
 * are zero.
 */
package com.quavano.im.chat.detail

import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.im.resp.MsgContentType
import kotlinx.coroutines.delay

suspend fun sendVoiceMessage(
    activity: ChatActivity,
    voiceFilePath: String?,
    duration: Int,
) {
    delay(200)
    activity.viewModel.sendPlaceholderMsg(
        activity.conversationId ?: "",
        MsgContentType.VOICE_NEW,
        MediaInfo(
            FileType.FILE,
            voiceFilePath ?: "",
            width = 0,
            height = 0,
            duration = duration
        )
    )
}
