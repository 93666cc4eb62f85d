package com.quavano.im.circle.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.oss.OssUploadManger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

private suspend fun putMediaFileToOss2(
    newPathList: Ref.ObjectRef<ArrayList<MediaInfo>>, fileUploadRequestThumbnail: FileOssUploadConfigReq
) {
    withContext(Dispatchers.IO) {
        val  manger = OssUploadManger.getInstance()
        // Batches of at most 9 items; 20 items give 9, 9 and 2. An empty list makes no call, and a
        // null manager uploads nothing.
        newPathList.element.chunked(9).forEach {
            //上传缩略图
            manger?.collectUploadFiles(
                it,
                FileUploadFileType.IMAGE.name,
                -1,
                fileUploadRequestThumbnail,
                System.currentTimeMillis().toString(),
                ServiceEnum.SOCIAL
            )
        }
    }
}
