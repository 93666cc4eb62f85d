/*
 * Reports one finished ordinary-file upload: its URL, type, object name, bucket and service label
 * go as a single request through the manager, and the reply is dropped.
 */
package com.quavano.module.oss

import app.upload.FileUtils
import com.quavano.model.file.FileOssUploadResultReq
import com.quavano.model.file.ServiceEnum
import com.quavano.model.file.WygFileUploadHostInfo
import ossfile.OssFileModel

/**
 * 上报普通文件
 */
class FileUploadResultReporter(
    private val hostInfo: WygFileUploadHostInfo,
    private val ossFileModel: OssFileModel,
    private val manger: OssUploadManger,
    private val fileType: String,
    private val serviceEnum: ServiceEnum
) {
    suspend fun report() {
        // The path is looked up by object name in the host's own path map, so an unmapped name
        // passes null.
        val fileUrl =
            FileUtils.buildFileUrl(hostInfo, hostInfo.pathMap[ossFileModel.ossFileName])
        val fileOssUploadResultReq = FileOssUploadResultReq(
            fileUrl,
            fileType,
            ossFileModel.ossFileName,
            hostInfo.ossBucket,
            serviceEnum.showContent
        )

        val flow = manger.reportUploadFlow(arrayListOf(fileOssUploadResultReq))

        // 忽略上报结果
        flow.collect(IgnoringResultCollector)
    }

}
