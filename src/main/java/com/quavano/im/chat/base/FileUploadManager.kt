/*
 * Queues IM media uploads, starts one through OssUploadManger only when the queue is empty, and
 * reports progress and results to CommonStatusManager. addUploadTask installs a fresh listener,
 * stores the task under a tag in an insertion-ordered map and marks it UPLOADING or WAIT. When the
 * listener reports success or failure, a main-scope coroutine publishes the result, drops the tag
 * from both maps, waits 50 ms and starts the oldest remaining entry if it is still WAIT.
 * executeTask chooses the OSS call from the task's UploadSource and runs it on the IO dispatcher.
 * clearTasks empties both maps and releases the OSS uploader.
 */
package com.quavano.im.chat.base

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import app.routes.LoginRoute
import app.upload.TaskListenerAdapter
import app.upload.UploadTask
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.file.FileType
import com.quavano.model.file.FileUploadFileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.model.im.model.BaseUploadModel
import com.quavano.model.im.model.UploadSource
import com.quavano.model.im.model.UploadStatus
import com.quavano.model.im.req.ImUploadFileModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.oss.OssUploadManger
import com.quavano.module.util.VideoUtils
import com.quavano.view.kotlinextension.booleanOrFalse
import ossmodel.OssImageModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class FileUploadManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy init means concurrent first calls to getInstance still create only one
         * manager.
         */
        private val instance: Lazy<FileUploadManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileUploadManager() }

        fun getInstance(): FileUploadManager {
            return FileUploadManager.instance.value
        }
    }

    /**
     * Maps tag to (model, media list). Insertion order matters: the first entry is always the
     * oldest remaining tag, which is what the callbacks start next. A running task stays here
     * until its callback removes it.
     */
    private val uploadTasks = LinkedHashMap<String, Pair<BaseUploadModel, List<MediaInfo>>>()
    /**
     * Reassigned to uploadTasks.entries after changes. That is a live view of the map, so reading
     * it later reflects any adds or removals made since.
     */
    private var pendingEntries: Iterable<Map.Entry<String, Pair<BaseUploadModel, List<MediaInfo>>>>? =
        null
    // Group id for each queued tag, used when a callback starts the next task.
    private val groupIds = HashMap<String, String?>()

    // 添加上传任务
    fun addUploadTask(
        pathList: List<MediaInfo>,
        uploadModel: BaseUploadModel,
        fileId: String? = null,
        imGroupId: String?
    ) {
        Log.e("TAG", "uploadSuccess:5--${uploadTasks.size}--$fileId")

        // The listener is replaced on every add. Follow-up tasks started from a callback use the
        // group id stored for their own tag.
        OssUploadManger.getInstance()?.setUploadListener(object : TaskListenerAdapter() {
            // Only publishes the tag and the task's status to CommonStatusManager, on the main
            // scope; the queue is not touched here.
            override fun onStart(model: UploadTask) {
                super.onStart(model)
                MainScope().launch {
                    Log.e("TAG", "progress: ${model.status}")
                    CommonStatusManager.getInstance().setProgress(Pair(model.tag,model.status))
                }

            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun onSuccess(model: UploadTask) {
                // Builds the ImUploadFileModel sent with the success result. Bucket and object key
                // fall back to an empty string when the source or its parts are null.
                val fileModel = model.source
                val imBucket =
                    fileModel?.hostInfo?.bucket ?: ""
                model.date
                var fileSize = fileModel?.fileSize?.toString()
                val imObjectKey = fileModel?.key ?: ""
                val key = fileModel?.fileKey ?: ""
                // The file name is looked up by fileKey in hostInfo.fileNameMap; a missing entry
                // gives an empty name.
                val fileName = fileModel.hostInfo.fileNameMap[key] ?: ""
                // The queued model's source picks the reported file type. IM_VIDEO_THUMBNAIL
                // reports IMG because the upload is an image, and an unknown tag or unlisted
                // source falls back to the OSS model's own fileType.
                val uploadModel1 = uploadTasks[model.tag]?.first?.source
                Log.e("TAG", "uploadSuccess:3 $uploadModel1")
                val imFileType =
                    when (uploadModel1) {
                        UploadSource.IM_IMAGE -> FileUploadFileType.IMG.name
                        UploadSource.IM_VIDEO_THUMBNAIL -> FileUploadFileType.IMG.name
                        UploadSource.IM_VIDEO -> FileUploadFileType.VIDEO.name
                        UploadSource.IM_VOICE -> FileUploadFileType.AUDIO.name
                        UploadSource.IM_VOICE_ONLY_FILE -> FileUploadFileType.AUDIO.name
                        UploadSource.LOCATION_IMAGE -> FileUploadFileType.LOCATION.name
                        else -> fileModel.fileType ?: ""
                    }
                val imWidth: Int
                val imHeight: Int

                // Image results carry their own width, height and size, and the size is turned
                // into display text by VideoUtils.formatSize. Other types take width and height
                // from the UploadTask and keep the raw size string.
                if (fileModel is OssImageModel) {
                    imWidth =
                        fileModel.width
                    imHeight =
                        fileModel.height
                    fileSize =
                        VideoUtils.formatSize(fileModel.fileSize.toInt())
                } else {
                    imWidth =
                        model.width.toInt()
                    imHeight =
                        model.height.toInt()
                }

                Log.e(
                    "TAG",
                    "uploadSuccess: ${model.width}--${model.height}--${model.duration}--${imWidth}"
                )
                // Removes "/fileName" from the stored path so only the folder part remains. For
                // example "im/x/a.jpg" with fileName "a.jpg" becomes "im/x". With no pathMap entry
                // the value stays empty.
                var imObjectKey1 = fileModel.hostInfo.pathMap[key] ?: ""
                if (imObjectKey1.isNotEmpty()) {
                    imObjectKey1 = imObjectKey1.replace("/${fileName}", "")
                } else {
                    imObjectKey1 = ""
                }
                val uploadFileModel = ImUploadFileModel(
                    imBucket,
                    imObjectKey1,
                    fileSize,
                    model.duration.toInt(),
                    imHeight,
                    imWidth,
                    imObjectKey,
                    fileName,
                    imFileType,
                    fileModel.hostInfo.cdnDomain
                )

                // The content type is read from uploadTasks inside this coroutine before the tag
                // is removed below. Moving the removal earlier would make every lookup null and
                // report all uploads as FILE.
                MainScope().launch {
                    CommonStatusManager.getInstance().setUploadResult(
                        Triple(
                            true,
                            mutableListOf(uploadFileModel),
                            Pair(
                                model.tag,
                                when (uploadTasks[model.tag]?.first?.source) {
                                    UploadSource.IM_IMAGE -> MsgContentType.IMG.name
                                    UploadSource.IM_VOICE -> MsgContentType.VOICE_NEW.name
                                    UploadSource.IM_VOICE_ONLY_FILE -> MsgContentType.VOICE_ONLY_FILE.name
                                    UploadSource.IM_VIDEO -> MsgContentType.VIDEO_NEW.name
                                    UploadSource.IM_VIDEO_THUMBNAIL -> MsgContentType.VIDEO_THUMBNAIL.name
                                    UploadSource.LOCATION_IMAGE -> MsgContentType.LOCATION.name
                                    else -> MsgContentType.FILE.name
                                }
                            )
                        )
                    )
                    CommonStatusManager.getInstance().setProgress(Pair(model.tag,100))
                    // The model is marked SUCCEED, then the tag is dropped from both maps, so it
                    // no longer counts as the head of the queue.
                    uploadTasks[model.tag]?.first?.status = UploadStatus.SUCCEED
                    uploadTasks.remove(model.tag)
                    groupIds.remove(model.tag)
                    // The next entry is chosen only after this 50 ms pause. Because pendingEntries
                    // is a live view, tasks added during the pause are already visible.
                    delay(50)
                    pendingEntries = uploadTasks.entries
                    // Takes the first, oldest remaining tag and starts it only if it is still
                    // WAIT. An entry already UPLOADING, for example one restarted through the
                    // fileId branch, is not launched a second time. The group id comes from
                    // groupIds for that tag, not from the add that installed this listener.
                    if (pendingEntries!!.iterator().hasNext()) {
                        val pendingModel = pendingEntries!!.iterator().next()
                        val key = pendingModel.key
                        val first = pendingModel.value.first
                        val second = pendingModel.value.second
                        Log.e("TAG", "uploadSuccess: 7 ${pendingModel.value.first.status}--${key}--${first}---${second}")
                        if (pendingModel.value.first.status == UploadStatus.WAIT) {
                            executeTask(pendingModel.value.second, pendingModel.value.first, key, groupIds[key])
                        }
                    }
                    // An empty queue after the handoff triggers setLoading(true).
                    if (uploadTasks.size == 0) {
                        CommonStatusManager.getInstance().setLoading(true)
                    }
                }
            }

            // Navigates to the one-key login route, then releases the OSS uploader, both on the
            // main scope.
            fun jumpToVerify() {
                MainScope().launch {
                    LoginRoute.OneKeyLoginRoute.createPostcard()?.navigation()
                    OssUploadManger.getInstance()?.release()
                }
            }

            // A failure is also reported with true as the first value. It is told apart from
            // success only by the empty file list.
            override fun onFailure(model: UploadTask) {
                // Same order as success: the content type is read before the tag is removed.
                // pendingEntries is set before the delay here, but as a live view it still shows
                // the map as it is after the pause.
                MainScope().launch {
                    Log.e("TAG", "uploadSuccess:2 ")
                    CommonStatusManager.getInstance().setUploadResult(
                        Triple(
                            true,
                            emptyList(),
                            Pair(
                                model.tag,
                                when (uploadTasks[model.tag]?.first?.source) {
                                    UploadSource.IM_IMAGE -> MsgContentType.IMG.name
                                    UploadSource.IM_VOICE -> MsgContentType.VOICE_NEW.name
                                    UploadSource.IM_VOICE_ONLY_FILE -> MsgContentType.VOICE_ONLY_FILE.name
                                    UploadSource.IM_VIDEO -> MsgContentType.VIDEO_NEW.name
                                    UploadSource.IM_VIDEO_THUMBNAIL -> MsgContentType.VIDEO_THUMBNAIL.name
                                    UploadSource.LOCATION_IMAGE -> MsgContentType.LOCATION.name
                                    else -> MsgContentType.FILE.name
                                }
                            )
                        )
                    )
                    // A failed task is marked FAIL and removed rather than retried, so the queue
                    // moves on to the next WAIT entry.
                    uploadTasks[model.tag]?.first?.status = UploadStatus.FAIL
                    uploadTasks.remove(model.tag)
                    groupIds.remove(model.tag)
                    pendingEntries = uploadTasks.entries
                    delay(50)
                    if (pendingEntries!!.iterator().hasNext()) {
                        val pendingModel = pendingEntries!!.iterator().next()
                        val key = pendingModel.key
                        val first = pendingModel.value.first
                        val second = pendingModel.value.second
                        Log.e("TAG", "uploadSuccess: 7 ${pendingModel.value.first.status}")

                        if (pendingModel.value.first.status == UploadStatus.WAIT) {
                            executeTask(pendingModel.value.second, pendingModel.value.first, key, groupIds[key])
                        }
                    }
                    if (uploadTasks.size == 0) {
                        CommonStatusManager.getInstance().setLoading(true)
                    }
                }
            }
        })

        // 新任务
        if (fileId.isNullOrEmpty()) {
            // Tags come from the current millisecond, moved forward while already queued so each
            // add gets its own key.
            var time = System.currentTimeMillis()
            // Example: if tag "1000" is already queued and the clock still reads 1000, this add
            // gets "1001".
            while (uploadTasks.containsKey(time.toString())) time++
            val key = time.toString()
            groupIds[key] = imGroupId
            // The entry is put in the map before executeTask runs, so the callbacks can find its
            // source. When other tasks are queued, the new one waits as WAIT until a callback
            // starts it.
            if (uploadTasks.isEmpty()) {
                uploadModel.status = UploadStatus.UPLOADING
                uploadTasks[key] = Pair(uploadModel, pathList)
                executeTask(pathList, uploadModel, key, imGroupId)
            } else {
                uploadModel.status = UploadStatus.WAIT
                uploadTasks[key] = Pair(uploadModel, pathList)
            }
        } else {
            // This is an existing tag being added again. While OSS still reports unfinished tasks
            // the call is ignored. Otherwise the entry is replaced and started, and a LinkedHashMap
            // keeps the key in its original position.
            if(uploadTasks.containsKey(fileId)){
                // While OSS reports unfinished work, re-adding an existing tag does nothing: its
                // model, list and group id stay unchanged.
                if(OssUploadManger.getInstance()?.hasUnfinishedTasks().booleanOrFalse){
                    return
                }
                uploadModel.status = UploadStatus.UPLOADING
                uploadTasks[fileId] = Pair(uploadModel, pathList)
                groupIds[fileId] = imGroupId
                executeTask(pathList, uploadModel, fileId, imGroupId)
                // Returns early, so this branch sets pendingEntries itself instead of relying on
                // the assignment at the end.
                pendingEntries = uploadTasks.entries
                return
            }

            // A tag that is not yet queued ends up here.
            groupIds[fileId] = imGroupId
            // A caller-supplied tag follows the same rule as a generated one: it starts only if
            // nothing else is queued.
            if (uploadTasks.isEmpty()) {
                uploadModel.status = UploadStatus.UPLOADING
                uploadTasks[fileId] = Pair(uploadModel, pathList)
                executeTask(pathList, uploadModel, fileId, imGroupId)
            } else {
                uploadModel.status = UploadStatus.WAIT
                uploadTasks[fileId] = Pair(uploadModel, pathList)
            }
        }
        // Refreshes the view after every add path that reaches here.
        pendingEntries = uploadTasks.entries
    }

    /**
     * Model statuses are left unchanged. If a callback still arrives afterwards, its tag is not
     * found, so its content type falls back to FILE and the handoff finds an empty map.
     */
    fun clearTasks() {
        uploadTasks.clear()
        groupIds.clear()
        OssUploadManger.getInstance()?.release()
    }

    /**
     * Starts the OSS upload for one tag. An empty list returns before any OSS call, and the tag
     * stays in uploadTasks with the status it was given.
     */
    private fun executeTask(
        pathList: List<MediaInfo>,
        uploadModel: BaseUploadModel,
        fileKey: String,
        imGroupId: String?
    ) {
        if (pathList.isEmpty()) return
        Log.e("TAG", "executeTask:${fileKey} ${pathList}")
        // The OSS call runs off the main thread. Its outcome returns only through the listener
        // installed by the latest addUploadTask.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val serviceEnum = ServiceEnum.IM
                // Chooses the OSS call by source. Any source not listed below, including null,
                // launches no upload.
                when (uploadModel.source) {
                    // The config gets only file names, the last segment after "/", with empty ones
                    // skipped, while the full pathList is uploaded. For example "/sdcard/x/p.jpg"
                    // contributes "p.jpg".
                    UploadSource.LOCATION_IMAGE,UploadSource.IM_IMAGE -> {

                        val files = mutableListOf<String>()
                        pathList.forEach {
                            val fileName = it.mediaUrl.split("/").last()
                            if (fileName.isNotEmpty()) {
                                files.add(fileName)
                            }
                        }
                        val config =
                            OssUploadManger.UploadConfigBuilder().addFilePaths(files)
                                .setImGroupId(imGroupId)
                                .setServiceEnum(serviceEnum)
                                .setCommonBucket(false).buildRequest()
                        OssUploadManger.getInstance()?.uploadImagesAsync(pathList,-1, config, fileKey, serviceEnum)
                    }

                    // Uploads each item's thumbnail as a new IMAGE MediaInfo. An item with no
                    // thumbnail still adds an entry with an empty path, but no name, so pathList1
                    // and files can differ in length.
                    UploadSource.IM_VIDEO_THUMBNAIL -> {
                        val files = mutableListOf<String>()
                        val pathList1 = mutableListOf<MediaInfo>()
                        pathList.forEach {
                            val fileName = it.thumbnailUrl?.split("/")?.last() ?: ""
                            if (fileName.isNotEmpty()) {
                                files.add(fileName)
                            }
                            pathList1.add(
                                MediaInfo(
                                    FileType.IMAGE,
                                    it.thumbnailUrl ?: "",
                                    it.thumbnailUrl,
                                    it.width,
                                    it.height,
                                    it.duration
                                )
                            )
                        }
                        val config =
                            OssUploadManger.UploadConfigBuilder().addFilePaths(files)
                                .setImGroupId(imGroupId)
                                .setServiceEnum(serviceEnum)
                                .setCommonBucket(false).buildRequest()
                        OssUploadManger.getInstance()?.uploadImagesAsync(pathList1,-1, config, fileKey, serviceEnum)
                    }

                    // IM_VOICE and IM_VOICE_ONLY_FILE make the same call with the AUDIO type. They
                    // are told apart only in the callbacks, where they map to different message
                    // content types.
                    UploadSource.IM_VOICE -> {
                        OssUploadManger.getInstance()?.uploadFiles(
                            pathList,
                            FileUploadFileType.AUDIO.name,
                            fileKey,
                            imGroupId,
                            serviceEnum,
                            false
                        )
                    }

                    UploadSource.IM_VOICE_ONLY_FILE -> {
                        OssUploadManger.getInstance()?.uploadFiles(
                            pathList,
                            FileUploadFileType.AUDIO.name,
                            fileKey,
                            imGroupId,
                            serviceEnum,
                            false
                        )
                    }

                    // Plain files go through the same uploadFiles call with the FILE type.
                    UploadSource.IM_FILE -> {
                        OssUploadManger.getInstance()?.uploadFiles(
                            pathList,
                            FileUploadFileType.FILE.name,
                            fileKey,
                            imGroupId,
                            serviceEnum,
                            false
                        )
                    }

                    // Videos use uploadFiles with the VIDEO type. Their thumbnails are a separate
                    // task with source IM_VIDEO_THUMBNAIL.
                    UploadSource.IM_VIDEO -> {
                        OssUploadManger.getInstance()?.uploadFiles(
                            pathList,
                            FileUploadFileType.VIDEO.name,
                            fileKey,
                            imGroupId,
                            serviceEnum,
                            false
                        )
                    }

                    else -> {

                    }
                }


            }
        }
    }

    // 获取当前任务数量
    fun getTaskCount(): Int {
        // Counts the running task and every waiting task, since a tag leaves the map only in a
        // callback or in clearTasks.
        return uploadTasks.size
    }
}
