package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.MediaInfo
import kotlinx.coroutines.withContext
import ts.b1_2

/**
 * 切换协程调度器后执行 [uploadThumbnailFiles]。
 */
internal suspend fun putThumbnailToOss(
    newPathList: ArrayList<MediaInfo>,
    fileUploadRequestThumbnail: FileOssUploadConfigReq
) {
    // The upload runs on the dispatcher from b1_2.c(). This function resumes only after
    // uploadThumbnailFiles returns.
    withContext(b1_2.c()) {
        uploadThumbnailFiles(newPathList, fileUploadRequestThumbnail)
    }
}
