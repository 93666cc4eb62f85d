/*
 * Process-wide download helper around one Fetch instance. initialize must run first; after that,
 * startDownload queues a request, and the other methods pause, resume, retry, cancel, delete or
 * remove tasks by request id. Per-download completion and progress callbacks sit in two maps, and
 * a single FetchListener added at initialization looks them up by download id. Progress events
 * feed the progress callback. The error, completed, cancelled, deleted and removed events each
 * call the completion callback with success or failure and then drop both entries.
 */
package com.quavano.module.util

import android.content.Context
import android.util.Log
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import okhttp3.OkHttpClient
import java.util.Objects
import java.util.UUID

class FetchDownloadUtil {
    /**
     * Stays null until initialize; every public method except initialize checks it with
     * Objects.requireNonNull and throws NullPointerException with the given message while it is
     * still null.
     */
    private var fetch: Fetch? = null
    /**
     * Both maps are keyed by Request.id. Entries are removed only by the listener's onError, onCompleted, onCancelled, onDeleted and onRemoved.
     */
    private var downloadCallbacks = HashMap<Int, (Download, Boolean) -> Unit>() //第二个参数表示下载成功or失败
    private var progressCallbacks =
        HashMap<Int, (Download, Long, Long) -> Unit>()   //第一个参数表示下载的文件，第二个参数表示预计剩余下载时间，第三个参数表示下载的字节

    companion object {
        // Uses SYNCHRONIZED lazy, so concurrent first reads of instance still build a single
        // FetchDownloadUtil.
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FetchDownloadUtil() }
        val instance: FetchDownloadUtil by instanceLazy

        private fun logEnqueued(request: Request, updatedRequest: Request) {
            Log.d("Fetch", "Task enqueued: ${updatedRequest.url}--request.id: ${request.id}")
        }

        private fun logEnqueueError(request: Request, error: Error) {
            Log.e(
                "Fetch", "Enqueue error --request.id: ${request.id}", error.throwable
            )
        }
    }

    // 取消下载
    fun cancelDownload(requestId: Int) {
        Objects.requireNonNull(fetch, "fetch 未被初始化")
        fetch?.cancel(requestId)
    }

    // 暂停下载
    fun pauseDownload(requestId: Int) {
        Objects.requireNonNull(fetch, "fetch 未被初始化")
        fetch?.pause(requestId)
    }

    // 删除所有下载任务
    fun deleteAllDownloads() {
        Objects.requireNonNull(fetch, "fetch 未被初始化")
        fetch?.deleteAll()
    }

    fun initialize(context: Context) {
        // 初始化 fetch 实例
        if (fetch == null) {
            val fetchConfiguration = FetchConfiguration
                .Builder(context)
                .setDownloadConcurrentLimit(3)
                .setHttpDownloader(OkHttpDownloader(OkHttpClient()))
                .enableLogging(true)
                .build()
            fetch = Fetch.Impl.getInstance(fetchConfiguration)
            // downloadListener is already built here, because property initializers run during
            // construction, before any method can be called.
            fetch?.addListener(downloadListener)

        }
    }


    // 继续下载
    fun resumeDownload(requestId: Int) {
        Objects.requireNonNull(fetch, "fetch 未被初始化")
        fetch?.resume(requestId)

    }

    // 移除下载任务
    fun removeDownload(requestId: Int) {
        Objects.requireNonNull(fetch, "fetch 未被初始化")
        fetch?.remove(requestId)
    }

    // 重试下载
    fun retryDownload(requestId: Int) {
        Objects.requireNonNull(fetch, "fetch 未被初始化")
        fetch?.retry(requestId)
    }

    // 停止下载
    fun stopDownload(requestId: Int) {
        Objects.requireNonNull(fetch, "fetch 未被初始化")
        fetch?.delete(requestId)
    }

    // 下载任务监听器
    private var downloadListener: FetchListener = object : FetchListener {
        override fun onStarted(
            download: Download,
            downloadBlocks: List<DownloadBlock>,
            totalBlocks: Int
        ) {
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            Log.e("TAG", "onError: $download--$error--$throwable", null)
            // The callback runs before the entries are removed, and the removal means later events
            // for this id reach no callback.
            downloadCallbacks[download.id]?.invoke(download, false)
            downloadCallbacks.remove(download.id)
            progressCallbacks.remove(download.id)
        }

        override fun onProgress(
            download: Download,
            etaInMilliSeconds: Long,
            downloadedBytesPerSecond: Long
        ) {
            Log.e(
                "TAG",
                "onProgress:${etaInMilliSeconds}--$downloadedBytesPerSecond --${download.progress}",
                null
            )

            // The entry stays in place across progress events; the lambda receives
            // etaInMilliSeconds and downloadedBytesPerSecond in that order, so its third argument
            // is a rate.
            progressCallbacks[download.id]?.invoke(
                download,
                etaInMilliSeconds,
                downloadedBytesPerSecond
            )
        }

        override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
        }

        override fun onAdded(download: Download) {

        }

        override fun onWaitingNetwork(download: Download) {
        }

        override fun onCompleted(download: Download) {
            Log.e("TAG", "onCompleted: $download", null)
            // true is passed only here; the error, cancelled, deleted and removed events all
            // report false.
            downloadCallbacks[download.id]?.invoke(download, true)
            downloadCallbacks.remove(download.id)
            progressCallbacks.remove(download.id)
        }

        override fun onPaused(download: Download) {

        }

        override fun onCancelled(download: Download) {
            Log.e("TAG", "onCancelled: $download", null)
            downloadCallbacks[download.id]?.invoke(download, false)
            downloadCallbacks.remove(download.id)
            progressCallbacks.remove(download.id)
        }

        override fun onResumed(download: Download) {

        }

        // Treated like onError and onCancelled: it reports false and stops all callbacks for this id.
        override fun onDeleted(download: Download) {
            downloadCallbacks[download.id]?.invoke(download, false)
            downloadCallbacks.remove(download.id)
            progressCallbacks.remove(download.id)
        }

        override fun onRemoved(download: Download) {
            // Removal also ends with a false report and both entries dropped.
            downloadCallbacks[download.id]?.invoke(download, false)
            downloadCallbacks.remove(download.id)
            progressCallbacks.remove(download.id)
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {

        }
    }

    /**
     * 启动下载任务
     * @param url 文件URL地址
     * @param filePath 文件存储路径
     * @param onDownLoadCallback 下载完成回调
     * @return 下载任务ID
     */
    fun startDownload(
        url: String,
        filePath: String,
        onProgress: (Download, Long, Long) -> Unit = { _, _, _ -> },
        onDownLoadCallback: (Download, Boolean) -> Unit = { _, _ -> },
    ): Int {
        Objects.requireNonNull(fetch, "fetch 未被初始化")
        // An empty url or path skips everything: no callbacks are stored, nothing is queued and -1
        // is returned, so neither callback ever fires.
        if (url.isNotEmpty() && filePath.isNotEmpty()) {
            //url地址、要下载的文件的本地路径
            val request = Request(url, filePath)
            request.priority = Priority.HIGH // 设置任务优先级
            request.networkType = NetworkType.ALL // 设置该属性为用户自定义请求优先网络首选项 - 所有网络
            // 添加请求ID
            val requestID = UUID.randomUUID().toString()
            request.addHeader("Request-ID", requestID)
            // Callbacks are stored before enqueue so that listener events for this id find them; a
            // later request with the same id overwrites both entries.
            downloadCallbacks[request.id] = onDownLoadCallback
            progressCallbacks[request.id] = onProgress
            // 启动下载任务，传递请求对象以及任务添加成功监听事件和失败监听事件
            fetch?.enqueue(
                request,
                { updatedRequest ->
                    logEnqueued(request, updatedRequest)
                },
                { error ->
                    logEnqueueError(request, error)
                })
            return request.id
        } else {
            return -1
        }
    }
}
