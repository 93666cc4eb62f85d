/*
 * Queues one upload task in FileUploadManager for the media list, message model, client message id
 * and group id, tagging the model as IM_VIDEO first.
 */
package com.quavano.im.chat.vm

import com.quavano.im.chat.base.FileUploadManager
import com.quavano.model.file.MediaInfo
import com.quavano.model.im.model.UploadSource
import com.quavano.model.im.resp.ImChatMsgModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 将占位消息作为视频加入上传任务
 */
internal class ImViewModelSendPlaceholderMsgHandler(private val urlList: List<MediaInfo>, private val imChatMsgModel: Ref.ObjectRef<ImChatMsgModel>, private val clientMessageId: Ref.ObjectRef<String>, private val groupId: String) {
    suspend operator fun invoke(it: CoroutineScope) {
        // Both holders are read at call time, and apply changes the held model itself rather than
        // a copy.
        FileUploadManager.getInstance().addUploadTask(urlList, imChatMsgModel.element.apply {
            source = UploadSource.IM_VIDEO
        }, clientMessageId.element, groupId)
    }
}
