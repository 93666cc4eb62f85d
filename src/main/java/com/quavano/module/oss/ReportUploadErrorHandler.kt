/*
 * Handler for report errors whose handle swallows the throwable and emits nothing to the
 * collector.
 */
package com.quavano.module.oss

import com.quavano.model.file.FileOssUploadResultResp
import kotlinx.coroutines.flow.FlowCollector

class ReportUploadErrorHandler {
    // 上报出错时忽略异常
    suspend fun handle(
        collector: FlowCollector<List<FileOssUploadResultResp>>,
        e: Throwable
    ) {
    }
}
