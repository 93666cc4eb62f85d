package com.quavano.module.oss

import android.util.Log
import com.quavano.model.file.WygFileUploadHostInfo
import kotlinx.coroutines.flow.FlowCollector

// 上游异常时只记录日志，不附带异常对象
internal val HostInfoFlowCatchLogger: suspend FlowCollector<in WygFileUploadHostInfo>.(Throwable) -> Unit = {
    Log.e(OssUploadManger.tag, "getHostInfoFlow: 222222222", null)
}
