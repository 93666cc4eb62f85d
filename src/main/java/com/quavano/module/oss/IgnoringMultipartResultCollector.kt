/*
 * A no-op sink for the report reply flow that MultipartResultReporter collects.
 */
package com.quavano.module.oss

import com.quavano.model.file.FileOssUploadResultResp
import kotlinx.coroutines.flow.FlowCollector

// 忽略上报结果
object IgnoringMultipartResultCollector : FlowCollector<List<FileOssUploadResultResp>?> {
    override suspend fun emit(value: List<FileOssUploadResultResp>?) {}
}
