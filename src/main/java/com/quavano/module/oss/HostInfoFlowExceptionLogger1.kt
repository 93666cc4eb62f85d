package com.quavano.module.oss

import android.util.Log

// 出现异常时只记录日志，不附带异常对象
internal val HostInfoFlowExceptionLogger1: suspend (Exception) -> Unit = {
    Log.e(OssUploadManger.tag, "getHostInfoFlow: 11111111111", null)
}
