/*
 * Reports one finished multipart upload; unlike the ordinary reporter, host info and file type
 * come from the model itself, and the reply is discarded.
 */
package com.quavano.module.oss

import app.upload.FileUtils
import com.quavano.model.file.FileOssUploadResultReq
import com.quavano.model.file.ServiceEnum
import ossfile.OssFileModel

/**
 * 上报分片上传
 */
class MultipartResultReporter(
    private val ossFileModel: OssFileModel,
    private val manger: OssUploadManger,
    private val serviceEnum: ServiceEnum
) {
    suspend fun report() {
        // The object path is looked up by object name in the model's own host path map, so an
        // unmapped name yields null.
        val fileUrl = FileUtils.buildFileUrl(
            ossFileModel.hostInfo,
            ossFileModel.hostInfo.pathMap[ossFileModel.ossFileName]
        )

        val fileOssUploadResultReq = FileOssUploadResultReq(
            fileUrl,
            ossFileModel.fileType,
            ossFileModel.ossFileName,
            ossFileModel.hostInfo.ossBucket,
            serviceEnum.showContent
        )

        val flow = manger.reportUploadFlow(arrayListOf(fileOssUploadResultReq))
        //忽略上报结果
        flow.collect(IgnoringMultipartResultCollector)
    }
}
