/*
 * Turns a finished video upload into a one-item VideoInfo list and passes it to the activity's
 * callSendTrend.
 */
package com.quavano.im.circle.ui.activity

import android.util.Log
import com.quavano.model.circle.entity.req.VideoInfo
import com.quavano.module.util.VideoUtils
import app.upload.UploadTask

/**
 * 视频上传成功后：用缩略图地址和上传结果拼装 VideoInfo 列表，
 * 并调用 [AddTrendActivity.callSendTrend]。
 */
internal fun AddTrendActivity.handleUploadedVideo(thumbnailFileUrl: String?, model: UploadTask) {
    // Logs the current thread at error level, using className as the tag.
    Log.e(className, "uploadSuccess: " + Thread.currentThread(), null)
    // The uploaded url is used both as the video address and as the input for size formatting.
    val realUrl = model.url
    val videoInfoList = arrayListOf(
        VideoInfo(
            thumbnailFileUrl,
            VideoUtils.getFormattedFileSize(realUrl),
            model.sourceId,
            realUrl,
            null,
            model.parentId.toString(),
            model.groupId.toString()
        )
    )
    callSendTrend(videoInfoList, false)
}
