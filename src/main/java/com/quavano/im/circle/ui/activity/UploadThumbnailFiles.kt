/*
 * Hands thumbnail media to the OSS upload manager. putThumbnailToOss calls this on Dispatchers.IO.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.oss.OssUploadManger

/**
 * 把缩略图文件以 IMG 类型、SOCIAL 服务交给 OSS 上传管理器上传；
 * 管理器不可用时什么也不做。
 */
internal suspend fun uploadThumbnailFiles(
    newPathList: ArrayList<MediaInfo>,
    fileUploadRequestThumbnail: FileOssUploadConfigReq
) {
    // If getInstance returns null, the upload is skipped without notice. The sixth argument is the
    // current millisecond time as text, so each call passes a new value.
    OssUploadManger.getInstance()?.collectUploadFiles(
        newPathList,
        FileUploadFileType.IMG.name,
        -1L,
        fileUploadRequestThumbnail,
        System.currentTimeMillis().toString(),
        ServiceEnum.SOCIAL
    )
}
