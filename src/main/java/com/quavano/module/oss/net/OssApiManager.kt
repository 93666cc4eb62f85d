/*
 * Wraps the OSS service calls in one object: a blocking lookup of signed upload host details,
 * three flow-based batch STS credential requests and a flow-based batch report of finished
 * uploads, with each flow emitting the result that requestData gives for its call.
 */
package com.quavano.module.oss.net

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileOssUploadResultReq
import com.quavano.model.file.FileUploadSignedReq
import com.quavano.model.file.WygFileUploadHostInfo
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import monitor.Monitored
import java.io.IOException

object OssApiManager : BaseClient() {

    // Synchronous request; blocks the calling thread.
    @Throws(IOException::class)
    fun fetchHostInfo(req: FileUploadSignedReq): WygFileUploadHostInfo? {
        // Retrofit's body() is null for an unsuccessful response, so a failed status or an absent
        // data field yields null here.
        return ApiServicesFactory.ossService.signFileUrl(req).execute().body()?.data
    }

    fun getOssConfig(@Monitored req: FileOssUploadConfigReq) = NetServiceCreator.requestAsFlow {
        emit(requestData { ApiServicesFactory.ossService.getBatchStsCredentials(req) })
    }

    /**
     * Same request and wrapping as getOssConfig, so only the service method differs.
     */
    fun getOssConfig2(@Monitored req: FileOssUploadConfigReq) = NetServiceCreator.requestAsFlow {
        emit(requestData { ApiServicesFactory.ossService.getStsBatchCredentials(req) })
    }

    fun getOssConfig3(@Monitored req: FileOssUploadConfigReq) = NetServiceCreator.requestAsFlow {
        emit(requestData { ApiServicesFactory.ossService.getOssStsBatch(req) })
    }

    /**
     * The whole list goes to the server in a single call.
     */
    fun reportUploadFlow(fileUploadResult: List<FileOssUploadResultReq>) = NetServiceCreator.requestAsFlow {
        emit(requestData { ApiServicesFactory.ossService.saveBatchFileRecords(fileUploadResult) })
    }
}
