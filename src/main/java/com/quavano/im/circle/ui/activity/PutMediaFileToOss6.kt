package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.oss.OssUploadManger

suspend fun putMediaFileToOss6(
    pathList: List<MediaInfo>,
    fileUploadRequest: FileOssUploadConfigReq,
    tr: AddTrendActivity
) {
    // Without an upload manager or upload result the trend is still sent with the current list
    OssUploadManger.getInstance()
        ?.uploadImages(pathList, -1L, fileUploadRequest, ServiceEnum.SOCIAL)?.map { it.url }?.let {
            tr.selectedGroupIds.addAll(it)
        }
    // Runs only after uploadImages has returned, so the send starts after that call finishes.
    tr.callSendTrend(null, false, tr.selectedGroupIds)
}
