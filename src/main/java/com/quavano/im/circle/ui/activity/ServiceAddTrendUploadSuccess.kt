/*
 * After an upload finishes, wraps the task's URL, source, parent and group ids, a formatted size
 * of its URL and the given thumbnail URL into one VideoInfo, and submits it through submitTrend
 * with false.
 */
package com.quavano.im.circle.ui.activity

import android.util.Log
import com.quavano.model.circle.entity.req.VideoInfo
import com.quavano.module.util.VideoUtils
import app.upload.UploadTask

internal fun ServiceAddTrendActivity.handleTrendUploadSuccess(thumbnailFileUrl: String?, model: UploadTask) {
    Log.e(className, "uploadSuccess: "+Thread.currentThread(), null)
    val urls = thumbnailFileUrl
    val videoInfo = VideoInfo(urls, VideoUtils.instance.getFormattedFileSize(model.url),
        model.sourceId, model.url,null, model.parentId.toString(),
        model.groupId.toString())
    submitTrend(arrayListOf(videoInfo),false)
}
