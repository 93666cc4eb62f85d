/*
 * A flow sink that accepts report replies, null included, and does nothing with them.
 */
package com.quavano.module.oss

import com.quavano.model.file.FileOssUploadResultResp
import kotlinx.coroutines.flow.FlowCollector

object IgnoringImageResultCollector : FlowCollector<List<FileOssUploadResultResp>?> {
    override suspend fun emit(value: List<FileOssUploadResultResp>?) {}
}
