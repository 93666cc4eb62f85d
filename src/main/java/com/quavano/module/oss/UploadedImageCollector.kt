/*
 * Uploads each incoming image model whose host info passes the manager's check and whose file type
 * is non-empty, collecting tasks that come back with an error into the list.
 */
package com.quavano.module.oss

import android.text.TextUtils
import android.util.Log
import app.upload.FileUtils
import app.upload.UploadTask
import com.quavano.model.file.ServiceEnum
import ossfile.OssFileModel
import kotlinx.coroutines.flow.FlowCollector

class UploadedImageCollector(
    private val manger: OssUploadManger,
    private val serviceEnum: ServiceEnum,
    private val list: MutableList<UploadTask>
) : FlowCollector<OssFileModel> {
    override suspend fun emit(value: OssFileModel) {
        val ossFileModel = value
        Log.e(OssUploadManger.tag, "uploadFileList: " + ossFileModel.filePath, null)
        // Models that fail either test are skipped, with nothing added to the list.
        if (manger.checkHostInfo(ossFileModel.hostInfo) && !TextUtils.isEmpty(
                ossFileModel.fileType
            )
        ) {
            val fileUrl = FileUtils.buildFileUrl(
                ossFileModel.hostInfo,
                ossFileModel.hostInfo.pathMap[ossFileModel.ossFileName]
            )
            val uploadTask = FileUtils.buildDownloadInfo(ossFileModel, fileUrl, null)
            // The returned error is stored on the task; a null or empty result means success, and
            // the task is not kept.
            val error = manger.ossUploadImage(uploadTask, serviceEnum)
            uploadTask.errorMessage = error
            if (!error.isNullOrEmpty()) {
                list.add(uploadTask)
            }
        }
    }
}
