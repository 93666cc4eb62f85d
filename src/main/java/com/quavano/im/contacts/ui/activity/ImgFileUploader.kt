/*
 * Uploads an image to OSS and turns each resulting task's source file into an ImUploadFileModel.
 * It then sends the whole batch to imViewModel.saveFiles as an IMG message. As a suspend extension
 * on GroupInfoActivity, it must run inside a coroutine.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.ServiceEnum
import com.quavano.model.im.req.ImOssSaveFilesReq
import com.quavano.model.im.req.ImUploadFileModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.oss.OssUploadManger

import ossmodel.OssImageModel

internal suspend fun GroupInfoActivity.putImgFileToOss(
    url: String,
    fileUploadRequest: FileOssUploadConfigReq
) {
    val uploadTasks =
        OssUploadManger.getInstance()?.uploadImage(
            url,
            -1,
            fileUploadRequest,
            ServiceEnum.IM
        )
    // A null manager instance or an empty task list ends here, and nothing is saved.
    if (!uploadTasks.isNullOrEmpty()) {
        val uploadDataList = ArrayList<ImUploadFileModel>()
        uploadTasks.forEach { uploadTask ->
            val ossFile = uploadTask.source
            val fileName = ossFile?.fileName ?: ""
            // The save name and the path are both looked up in the host maps by file name, and
            // each falls back to an empty string.
            val saveName = ossFile.hostInfo.fileNameMap[fileName] ?: ""
            val path = ossFile.hostInfo.pathMap[fileName] ?: ""
            val uploadData = ImUploadFileModel(
                ossFile?.hostInfo?.bucket ?: "",
                // 去掉路径末尾的文件名，只保留目录
                if (path.isNotEmpty()) {
                    // For example, path "im/img/a.jpg" with save name "a.jpg" becomes "im/img".
                    path.replace("/$saveName", "")
                } else {
                    ""
                },
                ossFile?.key,
                0,
                (ossFile as? OssImageModel)?.height ?: 0,
                (ossFile as? OssImageModel)?.width ?: 0,
                ossFile?.mimeType ?: "",
                saveName,
                FileUploadFileType.IMG.name,
                ossFile.hostInfo.cdnDomain
            )
            uploadDataList.add(uploadData)
        }
        // The files are saved in one call after every task has been converted.
        imViewModel.saveFiles(
            MsgContentType.IMG.name,
            ImOssSaveFilesReq(
                uploadDataList
            )
        )
    }
}
