/*
 * Queues the given media as a video upload for the social service on the shared OSS upload
 * manager, tagged with the current time in milliseconds as a string.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.oss.OssUploadManger

internal suspend fun putMediaFileToOss4Upload(
    pathList: List<MediaInfo>,
    fileUploadRequest: FileOssUploadConfigReq
) {
    val manger = OssUploadManger.getInstance()
    // If getInstance returns null, the call is skipped and nothing is uploaded.
    manger?.collectUploadFiles(
        pathList, FileUploadFileType.VIDEO.name, -1,
        fileUploadRequest, System.currentTimeMillis().toString(),
        ServiceEnum.SOCIAL
    )
}
