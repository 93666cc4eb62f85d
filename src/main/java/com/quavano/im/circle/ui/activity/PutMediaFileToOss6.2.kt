package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.oss.OssUploadManger

private suspend fun putMediaFileToOss6(
    pathList: List<MediaInfo>,
    fileUploadRequest: FileOssUploadConfigReq,
    activity: ServiceAddTrendActivity
) {
    val manger = OssUploadManger.getInstance()
    val task  = manger?.uploadImages(pathList, -1, fileUploadRequest, ServiceEnum.SOCIAL)
    // Collects one errorMessage per returned task, keeping task order, to hand to
    // onPublishRequested.
    val errList = task?.map {
        it.errorMessage
    }
    activity.onPublishRequested(null, false, ArrayList(errList))
}
