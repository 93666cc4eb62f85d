/*
 * Turns chat media into OSS uploads or server-side OSS copies and maps each result to
 * ImgAndVideoParam. uploadImage downloads the first item into the cache directory through Glide,
 * points its mediaUrl at the local file, builds a request from the items' last path segments and
 * maps the upload results. copyOSSFile requests host info for one file name, copies the object for
 * each emitted host info and keeps the last result. batchCopyOSSFiles runs copyOSSFile over a list
 * of URLs, and the companion offers one shared, lazily created instance.
 */
package com.quavano.im.chat.base

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.model.CopyObjectRequest
import com.bumptech.glide.Glide
import com.quavano.model.contact.entity.req.ImgAndVideoParam
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.model.file.WygFileUploadHostInfo
import com.quavano.module.oss.OssUploadManger
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File

class MediaDownloadAndUpload {

    companion object {
        /**
         * The synchronized lazy delegate builds the instance once, on first access, even if
         * several threads ask at the same time.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MediaDownloadAndUpload()
        }
    }

    suspend fun uploadImage(context: Context, pathList: List<MediaInfo>): List<ImgAndVideoParam>? {
        // An empty list yields null rather than an empty result.
        if (pathList.isEmpty()) return null
        // Only the first media item is fetched into the local cache
        val file =  downloadToCache(context, pathList[0].mediaUrl)
        // A failed download leaves an empty mediaUrl; its last segment is empty, so the name
        // mapping below drops it.
        pathList[0].mediaUrl = file?.path?: ""

        // Keeps the text after the last slash, so "a/b/c.jpg" gives "c.jpg" and a URL ending in
        // "/" is skipped.
        val parentFilesNameList: MutableList<String> = pathList.mapNotNullTo(ArrayList()) { path ->
            path.mediaUrl.split("/").last().ifEmpty {
                null
            }
        }
        val request = OssUploadManger.UploadConfigBuilder()
            .addFilePaths(parentFilesNameList)
            .setImGroupId(null)
            .setServiceEnum(ServiceEnum.IM)
            .setCommonBucket(false)
            .buildRequest()
        // A missing manager or upload result yields null. Each result's name and path are looked
        // up in hostInfo by its fileKey.
        return OssUploadManger.getInstance()?.uploadImages(pathList,-1L, request, ServiceEnum.SOCIAL)?.map {
            val fileName = it.source.hostInfo.fileNameMap[it.source?.fileKey ?: ""] ?: ""
            // parentPath removes "/fileName" from the stored path, so "dir/sub/c.jpg" with
            // fileName "c.jpg" becomes "dir/sub".
            ImgAndVideoParam(
                fileName = fileName,
                fileKey = it.source.mediaUrl ?: "",
                parentId = it.parentId,
                groupId = it.groupId,
                parentPath = (it.source.hostInfo.pathMap[it.source?.fileKey ?: ""] ?: "").takeIf { path ->
                    path.isNotEmpty()
                }?.let { path -> path.replace("/$fileName","") }?:"",
                ossBucketName = it.source?.hostInfo?.bucket?:"",
                fileType = FileUploadFileType.IMG.name,
                parentUid = it.sourceId,
                errorMessage = it.errorMessage,
                localFileType = it.source?.mimeType
            )
        }?.toList()
    }

    /**
     * Runs on the IO dispatcher. Any exception from building the request, collecting or copying
     * returns null.
     */
    suspend fun copyOSSFile(url: String): ImgAndVideoParam?  = withContext(Dispatchers.IO) {
        var copied: ImgAndVideoParam? = null
        try {
            val parentFilesNameList: MutableList<String> = mutableListOf()
            val fileName = url.split("/").last()
            if (fileName.isNotEmpty()) {
                parentFilesNameList.add(fileName)
            }
            val request = OssUploadManger.UploadConfigBuilder()
                .addFilePaths(parentFilesNameList)
                .setServiceEnum(ServiceEnum.IM)
                .setCommonBucket(false)
                .buildRequest()
            (OssUploadManger.getInstance()?.getHostInfoFlow(request))?.collect { hostInfo ->
                suspend fun copyObjectWithInfo(hostInfo: WygFileUploadHostInfo?): ImgAndVideoParam? {
                    // A null hostInfo yields null and overwrites any earlier result.
                    return hostInfo?.let { hostinfo->
                        val ossClient = OssUploadManger.getInstance()?.createOssClient(hostinfo.endpoint,hostinfo)
                        // The source key is the URL with its host prefix stripped. The destination
                        // key is the pathMap entry for the first request path, and both ends use
                        // the same bucket.
                        val copyObjectRequest = CopyObjectRequest(
                            hostinfo.bucket,
                            url.replace("https://media.example/wst/-1/wygtech-social","-1/wygtech-social"),
                            hostinfo.bucket,
                            request.paths?.get(0)?.let { hostinfo.pathMap[it] })
                        val copyResult = ossClient?.copyObject(copyObjectRequest)
                        Log.e("TAG", "copyOSSFile: ${copyResult}", null)
                        // The status code is set to 200 on the returned result.
                        copyResult?.setStatusCode(200)
                        // The copy's name, destination key and bucket, as uploadImage gives an upload's.
                        copyResult?.let { ImgAndVideoParam(fileName = request.paths?.get(0)?.let { hostinfo.fileNameMap[it] }, fileKey = copyObjectRequest.destinationKey, ossBucketName = hostinfo.bucket) }
                    }
                }
                // Each emission replaces copied, so the last host info in the flow decides the
                // result.
                copied = copyObjectWithInfo(hostInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
        try {
        Log.e("TAG", "copyOSSFile:33333333333", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        copied
    }

    /**
     * Copies one URL at a time, in order. The list has one entry per URL, with null where a copy
     * failed.
     */
    suspend fun batchCopyOSSFiles(urls: List<String>) : List<ImgAndVideoParam?> = withContext(Dispatchers.IO){
        urls.map {
            copyOSSFile(it)
        }
    }

    /**
     * 下载媒体到缓存目录
     */
    private suspend fun downloadToCache(context: Context, url: String): File? = withContext(Dispatchers.IO){
        // future.get() blocks until Glide has fetched the file, which is why this runs on IO.
        val future = Glide.with(context).downloadOnly().load(url).submit()
        return@withContext try {
            val tempFile = future.get()
            // Uses the external cache when there is one, otherwise the internal cache.
            val cacheFile = context.externalCacheDir ?: context.cacheDir
            // The local name is the URL's last segment, and copyTo with overwrite replaces an
            // earlier file of the same name.
            val targetFile = File(cacheFile.toString() + File.separator, url.split("/").last())
            tempFile.copyTo(targetFile, true)
            tempFile.delete()
            targetFile
        } catch (e: Exception) {
            // Any failure, including a failed download, returns null.
            null
        }
    }

}
