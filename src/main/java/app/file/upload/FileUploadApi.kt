/*
 * Declares the Retrofit endpoints for file uploads. They sign a file URL, fetch batch upload
 * credentials and save the records of finished uploads. Three credential calls use separate paths
 * but share the same request and response types. Each method sends its argument as the request
 * body and returns the server's BaseResp wrapper.
 */
package app.file.upload

import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileOssUploadResultReq
import com.quavano.model.file.FileOssUploadResultResp
import com.quavano.model.file.FileUploadSignedReq
import com.quavano.model.file.WygFileUploadHostInfo
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface FileUploadApi {
    /**
     * Unlike the suspending methods below, this returns a Call, which the caller must execute or
     * enqueue itself.
     */
    @POST("/acme-chat/api/file/signedFileUrlV2")
    fun signFileUrl(
        @Body req: FileUploadSignedReq,
    ): Call<BaseResp<WygFileUploadHostInfo>>

    @POST("/tool-center/api/file/oss/sts/batch")
    suspend fun getOssStsBatch(
        @Body req: FileOssUploadConfigReq,
    ): BaseResp<WygFileUploadHostInfo>

    @POST("/app/api/file/getBatchSTSCredentials")
    suspend fun getBatchStsCredentials(
        @Body req: FileOssUploadConfigReq,
    ): BaseResp<WygFileUploadHostInfo>

    @POST("/base-platform/api/file/v1/sts/batch")
    suspend fun getStsBatchCredentials(
        @Body req: FileOssUploadConfigReq,
    ): BaseResp<WygFileUploadHostInfo>

    @POST("/tool-center/api/file/oss/saveBatchFileRecord")
    suspend fun saveBatchFileRecords(
        @Body fileUploadResult: List<FileOssUploadResultReq>,
    ): BaseResp<List<FileOssUploadResultResp>>
}
