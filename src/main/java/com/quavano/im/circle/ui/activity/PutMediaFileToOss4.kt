/*
 * Waits 100 milliseconds without blocking a thread, then passes the media list and upload config
 * to uploadVideoFiles on the main dispatcher.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun putMediaFileToOss4(
    pathList: List<MediaInfo>,
    fileUploadRequest: FileOssUploadConfigReq,
) {
    delay(100)
    // The caller resumes only after uploadVideoFiles returns.
    withContext(Dispatchers.Main) {
        uploadVideoFiles(pathList, fileUploadRequest)
    }
}
