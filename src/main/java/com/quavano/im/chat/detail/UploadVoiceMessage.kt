/*
 * Builds a waiting voice message for the current group and, after a 200 ms pause, queues its
 * recording for upload through FileUploadManager. The same generated id serves as both the message
 * id and the upload fileId, which ties the upload to that message.
 */
package com.quavano.im.chat.detail

import app.chat.util.DateUtils
import app.chat.util.IdGenerator
import util.DateFormatUtils
import com.quavano.im.chat.base.FileUploadManager
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.im.model.ChatMsgStatus
import com.quavano.model.im.model.UploadSource
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import kotlinx.coroutines.delay

suspend fun uploadVoiceMessage(
    voiceFilePath: String?,
    duration: Int,
    activity: ChatActivity,
) {
    delay(200)
    val mediaInfoList =
        arrayListOf(
            MediaInfo(
                FileType.FILE,
                voiceFilePath ?: "",
                width = 0,
                height = 0,
                duration = duration
            )
        )
    val messageId = IdGenerator.generateId()//IdGenerator工具类生成消息Id
    // created is the current time in yyyy-MM-dd HH:mm:ss form. content and fileTime come from the
    // single MediaInfo, with fileTime as the duration in text, so 5 gives "5".
    val message = ImChatMsgModel(
        id = messageId,
        created = DateUtils.formatDate(
            DateFormatUtils.parseDate(
                DateFormatUtils.formatMillis(
                    System.currentTimeMillis()
                ),
                "yyyy-MM-dd HH:mm:ss"
            ),
            "yyyy-MM-dd HH:mm:ss"
        ),
        content = mediaInfoList[0].mediaUrl,//消息内容
        contentType = MsgContentType.VOICE_NEW.name,
        groupId = activity.targetId ?: "",
        fileTime = mediaInfoList[0].duration.toString(),
        sendStatus = ChatMsgStatus.WAIT,
    )
    FileUploadManager.getInstance().apply {
        addUploadTask(
            pathList = mediaInfoList,//需要上传的文件集合
            uploadModel = message.apply {
                source = UploadSource.IM_VOICE_ONLY_FILE
            },//消息体
            fileId = messageId,//占位消息Id
            imGroupId = activity.targetId ?: ""//消息发送的会话id
        )
    }
}
