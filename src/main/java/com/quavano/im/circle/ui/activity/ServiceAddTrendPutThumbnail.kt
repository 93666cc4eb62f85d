/*
 * Hands a prepared media list to the OSS upload manager as image uploads for the social service,
 * passing the current epoch milliseconds as a string.
 */
package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.oss.OssUploadManger
import kotlin.jvm.internal.Ref

internal suspend fun ServiceAddTrendActivity.putThumbnailFilesToOss(
    newPathList: Ref.ObjectRef<ArrayList<MediaInfo>>,
    fileUploadRequestThumbnail: FileOssUploadConfigReq,
) {
    var ossUploadManger = OssUploadManger.getInstance()
    // Safe call: if getInstance yields null, nothing is uploaded; the list is read from the Ref
    // element at call time.
    ossUploadManger?.collectUploadFiles(
        newPathList.element,
        FileUploadFileType.IMG.name,
        -1,
        fileUploadRequestThumbnail,
        System.currentTimeMillis().toString(),
        ServiceEnum.SOCIAL
    )
}
