package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.MediaInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 切换协程调度器后执行 [uploadThumbnailFiles]。
 */
internal suspend fun putThumbnailToOss(
    newPathList: ArrayList<MediaInfo>,
    fileUploadRequestThumbnail: FileOssUploadConfigReq
) {
    // The upload runs on the dispatcher from Dispatchers.IO. This function resumes only after
    // uploadThumbnailFiles returns.
    withContext(Dispatchers.IO) {
        uploadThumbnailFiles(newPathList, fileUploadRequestThumbnail)
    }
}
