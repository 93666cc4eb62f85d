package com.quavano.module.oss

import com.quavano.model.file.WygFileUploadHostInfo
import ossfile.OssFileModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every model passing through gets this same hostInfo, replacing any earlier one, plus a new
 * client built from its endpoint.
 */
internal class HostInfoSettingCollector(
    private val hostInfo: WygFileUploadHostInfo,         // 外部传入的 hostInfo（只读）
    private val manager: OssUploadManger,                // 外部类实例
    private val downstream: FlowCollector<in OssFileModel>          // 下游收集器
) : FlowCollector<OssFileModel> {

    // 封装挂起函数：设置 hostInfo 并发射给下游
    private suspend fun setHostInfoAndEmit(ossFileModel: OssFileModel) {
        // 赋值给 OssFileModel 的 hostInfo 成员
        ossFileModel.hostInfo = hostInfo

        // 非空判断，防止空指针
        ossFileModel.hostInfo?.let {
            // 根据 hostInfo 创建 OSS 客户端
            ossFileModel.ossClient = manager.createOssClient(it.endpoint, it)
        }

        // 发射数据到下游
        downstream.emit(ossFileModel)
    }

    // 实现 emit 方法：调用封装的挂起函数
    override suspend fun emit(value: OssFileModel) {
        // The incoming model is changed in place before it is sent downstream, not copied.
        setHostInfoAndEmit(value)
    }
}
