// Stand-in for Fetch2 (com.tonyodev.fetch2): not served; written from this app's calls.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.tonyodev.fetch2core.DownloadBlock
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** A download queue: requests are fetched into their files, at most a configured number at once. */
interface Fetch {
    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch
    fun pause(id: Int): Fetch
    fun resume(id: Int): Fetch
    fun retry(id: Int): Fetch
    fun cancel(id: Int): Fetch

    /** Stops the download and forgets it; the file stays. */
    fun remove(id: Int): Fetch

    /** Stops the download, forgets it and deletes its file. */
    fun delete(id: Int): Fetch
    fun deleteAll(): Fetch
    fun addListener(listener: FetchListener): Fetch

    companion object Impl {
        @JvmStatic
        fun getInstance(configuration: FetchConfiguration): Fetch = FetchImpl(configuration)
    }
}

private class DownloadInfo(override val request: Request) : Download {
    override val id get() = request.id
    override val url get() = request.url
    override val file get() = request.file
    @Volatile override var status = Status.NONE
    @Volatile override var downloaded = 0L
    @Volatile override var total = -1L
    @Volatile override var error: Error? = null
    override val progress: Int
        get() = when {
            status == Status.COMPLETED -> 100
            total > 0 -> (downloaded * 100 / total).toInt()
            else -> -1
        }
    @Volatile var task: Future<*>? = null

    override fun toString() = "Download(id=$id, url=$url, file=$file, status=$status, progress=$progress)"
}

private class FetchImpl(private val config: FetchConfiguration) : Fetch {
    /**
     * Downloads live only in this map in this stub, so all are forgotten when the process ends;
     * Fetch2 keeps them in a database and lists them again after a restart.
     */
    private val downloads = ConcurrentHashMap<Int, DownloadInfo>()
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<FetchListener>()
    private val executor = Executors.newFixedThreadPool(config.concurrentLimit)
    private val main = Handler(Looper.getMainLooper())

    private fun notify(event: String, block: FetchListener.() -> Unit) {
        if (config.loggingEnabled) Log.d("Fetch", event)
        main.post { listeners.forEach { it.block() } }
    }

    override fun addListener(listener: FetchListener): Fetch = apply { listeners.add(listener) }

    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch = apply {
        val existing = downloads[request.id]
        if (existing != null && existing.status in setOf(Status.QUEUED, Status.DOWNLOADING)) {
            val error = Error("request with id ${request.id} already queued", null)
            main.post { func2?.call(error) }
            return@apply
        }
        val info = DownloadInfo(request)
        downloads[request.id] = info
        notify("added ${request.url}") { onAdded(info) }
        start(info)
        main.post { func?.call(request) }
    }

    private fun start(info: DownloadInfo) {
        info.status = Status.QUEUED
        info.error = null
        notify("queued ${info.url}") { onQueued(info, false) }
        info.task = executor.submit { run(info) }
    }

    /**
     * networkType and priority are never read in this stub: downloads start on any connection in
     * submit order and onWaitingNetwork is never called, whereas Fetch2 holds WIFI_ONLY downloads
     * until Wi-Fi is up and orders its queue by priority.
     */
    private fun run(info: DownloadInfo) {
        if (info.status != Status.QUEUED) return
        info.status = Status.DOWNLOADING
        val target = File(info.file)
        target.parentFile?.mkdirs()
        val from = if (target.isFile) target.length() else 0L
        try {
            config.downloader.execute(info.url, info.request.headers, from).use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for ${info.url}")
                val append = from > 0 && response.code == 206
                info.downloaded = if (append) from else 0L
                info.total = if (response.contentLength >= 0) info.downloaded + response.contentLength else -1L
                val block = DownloadBlock(info.id, 0, info.total, info.downloaded)
                notify("started ${info.url}") { onStarted(info, listOf(block), 1) }
                val input = response.byteStream ?: throw java.io.IOException("empty body for ${info.url}")
                val started = SystemClock.elapsedRealtime()
                val startBytes = info.downloaded
                var lastReport = 0L
                FileOutputStream(target, append).use { out ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        if (info.status != Status.DOWNLOADING) return
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        info.downloaded += n
                        val now = SystemClock.elapsedRealtime()
                        if (now - lastReport >= 500) {
                            lastReport = now
                            val seconds = maxOf(1L, now - started) / 1000.0
                            val speed = ((info.downloaded - startBytes) / seconds).toLong()
                            val eta = if (info.total > 0 && speed > 0) (info.total - info.downloaded) * 1000 / speed else -1L
                            notify("progress ${info.progress}% ${info.url}") { onProgress(info, eta, speed) }
                        }
                    }
                }
            }
            info.status = Status.COMPLETED
            info.total = info.downloaded
            notify("completed ${info.url}") { onCompleted(info) }
        } catch (e: Exception) {
            if (info.status != Status.DOWNLOADING) return
            info.status = Status.FAILED
            val error = Error(e.message ?: e.javaClass.name, e)
            info.error = error
            notify("error ${info.url}: $error") { onError(info, error, e) }
        }
    }

    /** Stops a running or queued download, leaving it in [status]; false when it was not running. */
    private fun stop(info: DownloadInfo, status: Status): Boolean {
        val running = info.status == Status.QUEUED || info.status == Status.DOWNLOADING
        info.status = status
        info.task?.cancel(false)
        return running
    }

    override fun pause(id: Int): Fetch = apply {
        val info = downloads[id] ?: return@apply
        if (stop(info, Status.PAUSED)) notify("paused ${info.url}") { onPaused(info) } else info.status = Status.PAUSED
    }

    override fun resume(id: Int): Fetch = apply {
        val info = downloads[id] ?: return@apply
        if (info.status != Status.PAUSED) return@apply
        notify("resumed ${info.url}") { onResumed(info) }
        start(info)
    }

    override fun retry(id: Int): Fetch = apply {
        val info = downloads[id] ?: return@apply
        if (info.status == Status.FAILED || info.status == Status.CANCELLED) start(info)
    }

    override fun cancel(id: Int): Fetch = apply {
        val info = downloads[id] ?: return@apply
        if (info.status == Status.COMPLETED || info.status == Status.CANCELLED) return@apply
        stop(info, Status.CANCELLED)
        notify("cancelled ${info.url}") { onCancelled(info) }
    }

    override fun remove(id: Int): Fetch = apply {
        val info = downloads.remove(id) ?: return@apply
        stop(info, Status.REMOVED)
        notify("removed ${info.url}") { onRemoved(info) }
    }

    override fun delete(id: Int): Fetch = apply {
        val info = downloads.remove(id) ?: return@apply
        stop(info, Status.DELETED)
        File(info.file).delete()
        notify("deleted ${info.url}") { onDeleted(info) }
    }

    override fun deleteAll(): Fetch = apply {
        downloads.keys.toList().forEach { delete(it) }
    }
}
