package com.quavano.module.oss

import android.text.TextUtils
import app.upload.FileUtils
import app.upload.OssCredentialProviderFactory
import app.upload.TaskListener
import app.upload.UploadTask
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.quavano.model.file.FileOssUploadConfigReq
import com.quavano.model.file.FileOssUploadResultReq
import com.quavano.model.file.FileOssUploadResultResp
import com.quavano.model.file.FileType
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.model.file.WygFileUploadHostInfo
import com.quavano.module.base.BaseApplication
import com.quavano.module.oss.net.OssApiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ossfile.OssFileModel
import ossmodel.OssImageModel
import java.io.File

/**
 * 文件上传到对象存储：先向网关要上传凭证（WygFileUploadHostInfo：endpoint、bucket、每个文件的对象路径），
 * 再用凭证建的 OSS 客户端逐个上传。The suspend calls return the tasks (url on success, errorMessage on
 * failure); the others run in the lifecycle scope and report through the listener.
 */
class OssUploadManger private constructor() {

    var listener: TaskListener? = null
        private set

    private var scope: CoroutineScope? = null
    private val ownScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val running = mutableSetOf<UploadTask>()

    /**
     * The request for upload credentials: the names of the files to upload and where they belong.
     */
    class UploadConfigBuilder {
        private val paths = mutableListOf<String>()
        private var imGroupId: String? = null
        private var serviceEnum: ServiceEnum? = null
        private var commonBucket: Boolean? = null

        fun addFilePaths(paths: List<String>) = apply { this.paths.addAll(paths) }

        fun setImGroupId(imGroupId: String?) = apply { this.imGroupId = imGroupId }

        fun setServiceEnum(serviceEnum: ServiceEnum) = apply { this.serviceEnum = serviceEnum }

        fun setCommonBucket(commonBucket: Boolean) = apply { this.commonBucket = commonBucket }

        fun buildRequest() = FileOssUploadConfigReq(
            expireTime = 0,
            imGroupId = imGroupId,
            serviceEnum = serviceEnum?.name,
            paths = paths.toList(),
            uploadCommonBucket = commonBucket,
        )
    }

    fun setUploadListener(listener: TaskListener?) {
        this.listener = listener
    }

    fun setTaskListener(listener: TaskListener?) {
        this.listener = listener
    }

    fun setLifecycleScope(scope: CoroutineScope?) {
        this.scope = scope
    }

    fun hasUnfinishedTasks(): Boolean = synchronized(running) { running.isNotEmpty() }

    /**
     * Drops the listener and the scope of the screen that set them.
     */
    fun release() {
        listener = null
        scope = null
    }

    fun getHostInfoFlow(req: FileOssUploadConfigReq): Flow<WygFileUploadHostInfo?> =
        OssApiManager.getOssConfig(req).catch(HostInfoFlowCatchLogger)

    fun createOssClient(endpoint: String, hostInfo: WygFileUploadHostInfo): OSS {
        val conf = ClientConfiguration().apply {
            connectionTimeout = 15_000
            socketTimeout = 15_000
            maxErrorRetry = 2
        }
        return OSSClient(
            BaseApplication.getAppContext(), endpoint,
            OssCredentialProviderFactory.createCredentialProvider(hostInfo), conf
        )
    }

    fun checkHostInfo(hostInfo: WygFileUploadHostInfo?): Boolean =
        hostInfo != null && !TextUtils.isEmpty(hostInfo.endpoint) && !TextUtils.isEmpty(hostInfo.bucket)

    fun createImageModelFor(id: Long, path: String, width: Int, height: Int): OssImageModel {
        val name = File(path).name
        return OssImageModel(path, name, name, FileUploadFileType.IMG.name, width, height).apply {
            if (id >= 0) sourceId = id.toInt()
        }
    }

    private fun modelOf(media: MediaInfo, fileType: String?, fileSize: Long = 0): OssFileModel {
        val name = File(media.mediaUrl).name
        return if (media.fileType == FileType.IMAGE) {
            OssImageModel(media.mediaUrl, name, name, fileType ?: FileUploadFileType.IMG.name,
                media.width ?: 0, media.height ?: 0, media.duration ?: 0, fileSize)
        } else {
            val type = fileType ?: if (media.fileType == FileType.VIDEO) FileUploadFileType.VIDEO.name else FileUploadFileType.FILE.name
            OssFileModel(media.mediaUrl, name, name, type, fileSize)
        }
    }

    fun buildFileInfoFlow(
        path: String, ossDir: String, width: Int, height: Int, duration: Int,
        fileSize: Long, isImage: Boolean, fileType: String?,
    ): Flow<OssFileModel> = flow {
        val name = File(path).name
        val model = if (isImage) {
            OssImageModel(path, name, name, fileType ?: "", width, height, duration, fileSize)
        } else {
            OssFileModel(path, name, name, fileType ?: "", fileSize)
        }
        if (!name.contains('.')) {
            MissingSuffixCollector(this@OssUploadManger, ossDir, this).emit(model)
        } else {
            emit(model)
        }
    }

    fun reportUploadFlow(results: List<FileOssUploadResultReq>): Flow<List<FileOssUploadResultResp>?> =
        OssApiManager.reportUploadFlow(results)

    /**
     * Puts the task's file under the object key its credentials named, reporting its progress; returns the error, or null
     * when the file was stored (the task's url is then set).
     */
    suspend fun ossUploadImage(task: UploadTask, serviceEnum: ServiceEnum): String? = withContext(Dispatchers.IO) {
        val model = task.source
        try {
            val objectKey = model.hostInfo.pathMap[model.ossFileName] ?: model.ossFileName
            val client = model.ossClient ?: createOssClient(model.hostInfo.endpoint, model.hostInfo)
            // 上传进度：每多一个百分点，task.status 记下它，listener 的 onStart 再听一次（FileUploadManager、上传进度弹窗从那里读进度）
            client.putObject(PutObjectRequest(model.hostInfo.bucket, objectKey, model.filePath).apply {
                setProgressCallback { _, current, total ->
                    val percent = (current * 100 / total.coerceAtLeast(1)).toInt()
                    if (percent > task.status) listener?.let { l -> task.status = percent; ownScope.launch { l.onStart(task) } }
                }
            })
            model.key = objectKey
            task.url = FileUtils.buildFileUrl(model.hostInfo, objectKey)
            null
        } catch (e: Exception) {
            android.util.Log.e(tag, "upload ${model.filePath} to ${serviceEnum.name}: $e", null)
            e.message ?: e.toString()
        }
    }

    private suspend fun notify(action: (TaskListener) -> Unit) {
        val l = listener ?: return
        withContext(Dispatchers.Main) { action(l) }
    }

    /**
     * Uploads one model with its credentials already set; the listener hears start, then success
     * or failure. The task carries the size and length of [media] (a voice note's seconds).
     */
    private suspend fun uploadOne(model: OssFileModel, serviceEnum: ServiceEnum, tag: String?, media: MediaInfo? = null): UploadTask {
        val task = FileUtils.buildUploadInfo(model.filePath, model, tag)
        media?.let { task.width = it.width ?: 0; task.height = it.height ?: 0; task.duration = (it.duration ?: 0).toLong() }
        synchronized(running) { running.add(task) }
        notify { it.onStart(task) }
        task.errorMessage = ossUploadImage(task, serviceEnum)
        synchronized(running) { running.remove(task) }
        if (task.errorMessage.isNullOrEmpty()) notify { it.onSuccess(task) } else notify { it.onFailure(task) }
        return task
    }

    private suspend fun uploadAll(
        models: List<OssFileModel>, req: FileOssUploadConfigReq, serviceEnum: ServiceEnum, tag: String?,
    ): List<UploadTask> {
        val hostInfo = getHostInfoFlow(req).firstOrNull()
        val tasks = if (!checkHostInfo(hostInfo)) {
            models.map { model ->
                FileUtils.buildUploadInfo(model.filePath, model, tag).apply { errorMessage = "no upload credentials" }
                    .also { task -> notify { it.onFailure(task) } }
            }
        } else {
            models.map { model ->
                model.hostInfo = hostInfo!!
                model.ossClient = createOssClient(hostInfo.endpoint, hostInfo)
                uploadOne(model, serviceEnum, tag)
            }
        }
        notify { it.onFinish() }
        return tasks
    }

    private fun serviceOf(req: FileOssUploadConfigReq, default: ServiceEnum) =
        ServiceEnum.entries.firstOrNull { it.name == req.serviceEnum } ?: default

    suspend fun uploadImages(
        mediaInfos: List<MediaInfo>, id: Long, req: FileOssUploadConfigReq, serviceEnum: ServiceEnum,
    ): List<UploadTask> = uploadAll(
        mediaInfos.map { createImageModelFor(id, it.mediaUrl, it.width ?: 0, it.height ?: 0) }, req, serviceEnum, null
    )

    suspend fun uploadImage(
        path: String, id: Long, req: FileOssUploadConfigReq, serviceEnum: ServiceEnum,
    ): List<UploadTask> {
        val models = mutableListOf<OssFileModel>()
        OssImageFlowMap(flowOf(path), this, id, 0, 0).collect { models.add(it) }
        return uploadAll(models, req, serviceEnum, null)
    }

    fun uploadImagesAsync(
        mediaInfos: List<MediaInfo>, id: Long, req: FileOssUploadConfigReq, fileKey: String?, serviceEnum: ServiceEnum,
    ) {
        (scope ?: ownScope).launch {
            val models = mediaInfos.map { createImageModelFor(id, it.mediaUrl, it.width ?: 0, it.height ?: 0) }
            uploadAll(models, req, serviceEnum, fileKey)
        }
    }

    suspend fun uploadMediaFiles(mediaInfos: List<MediaInfo>, req: FileOssUploadConfigReq): List<UploadTask> =
        uploadAll(mediaInfos.map { modelOf(it, null) }, req, serviceOf(req, ServiceEnum.SOCIAL), null)

    suspend fun collectUploadFiles(
        mediaInfos: List<MediaInfo>, fileType: String, id: Long, req: FileOssUploadConfigReq, tag: String?,
        serviceEnum: ServiceEnum,
    ): List<UploadTask> = uploadAll(
        mediaInfos.map { modelOf(it, fileType).apply { if (id >= 0) sourceId = id.toInt() } }, req, serviceEnum, tag
    )

    /**
     * Asks credentials for the files' names, uploads each file and reports it to the file records;
     * the listener hears every step.
     */
    fun uploadFiles(
        mediaInfos: List<MediaInfo>, fileType: String, fileKey: String?, imGroupId: String?,
        serviceEnum: ServiceEnum, commonBucket: Boolean,
    ) {
        val req = UploadConfigBuilder()
            .addFilePaths(mediaInfos.map { File(it.mediaUrl).name })
            .setImGroupId(imGroupId)
            .setServiceEnum(serviceEnum)
            .setCommonBucket(commonBucket)
            .buildRequest()
        (scope ?: ownScope).launch {
            val upload = FlowCollector<OssFileModel> { model ->
                val task = uploadOne(model, serviceEnum, fileKey, mediaInfos.firstOrNull { it.mediaUrl == model.filePath })
                if (task.errorMessage.isNullOrEmpty()) {
                    FileUploadResultReporter(model.hostInfo, model, this@OssUploadManger, fileType, serviceEnum).report()
                }
            }
            getHostInfoFlow(req).collect(MediaUploadCollector(mediaInfos, this@OssUploadManger, fileKey ?: "", 0, fileType, upload))
            notify { it.onFinish() }
        }
    }

    companion object {
        const val tag = "OssUploadManger"

        private val current by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OssUploadManger() }

        @JvmStatic
        fun getInstance(): OssUploadManger = current
    }
}
