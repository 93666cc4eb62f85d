package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.MediaInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

private suspend fun putMediaFileToOss4(
    pathList: List<MediaInfo>,
    fileUploadRequest: FileOssUploadConfigReq,
) {
    // Waits 100 ms before switching context, so the upload never starts immediately.
    delay(100)
    withContext(Dispatchers.IO) {
        putMediaFileToOss4Upload(pathList, fileUploadRequest)
    }
}
