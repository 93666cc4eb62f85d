/*
 * Hands video media to the OSS upload manager; it is the video counterpart of
 * uploadThumbnailFiles.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.oss.OssUploadManger

/**
 * 把视频文件以 VIDEO 类型、SOCIAL 服务交给 OSS 上传管理器上传；
 * 管理器不可用时什么也不做。
 */
internal suspend fun uploadVideoFiles(
    pathList: List<MediaInfo>,
    fileUploadRequest: FileOssUploadConfigReq
) {
    // Apart from the VIDEO type, the arguments match uploadThumbnailFiles: -1L, the request, a
    // millisecond timestamp string and SOCIAL.
    OssUploadManger.getInstance()?.collectUploadFiles(
        pathList,
        FileUploadFileType.VIDEO.name,
        -1L,
        fileUploadRequest,
        System.currentTimeMillis().toString(),
        ServiceEnum.SOCIAL
    )
}
