/*
 * Cancels an upload whose file lacks a name suffix: it notifies the listener, toasts the user to
 * rename the file, and still forwards the model.
 */
package com.quavano.module.oss

import app.upload.FileUtils
import com.blankj.utilcode.util.ToastUtils
import ossfile.OssFileModel
import kotlinx.coroutines.flow.FlowCollector

class MissingSuffixCollector(
    private val manger: OssUploadManger,
    private val ossDir: String,
    private val collector: FlowCollector<OssFileModel>
) : FlowCollector<OssFileModel> {
    override suspend fun emit(value: OssFileModel) {
        val ossFileModel = value
        // The listener must be set here; otherwise !! throws before the toast is shown.
        manger.listener!!.onCancel(
            FileUtils.buildUploadInfo(ossFileModel.fileName, ossFileModel, ossDir)
        )
        ToastUtils.showShort("该文件缺少后缀名称，请修改后再试")

        // 向下转发
        collector.emit(ossFileModel)
    }
}
