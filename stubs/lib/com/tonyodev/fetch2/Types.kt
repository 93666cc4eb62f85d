// Stand-in for Fetch2 (com.tonyodev.fetch2): not served; written from this app's calls.
package com.tonyodev.fetch2

import com.tonyodev.fetch2core.DownloadBlock

enum class Priority { LOW, NORMAL, HIGH }

enum class NetworkType { GLOBAL_OFF, ALL, WIFI_ONLY }

enum class Status { NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED }

/** Why a download failed. */
class Error(val message: String, val throwable: Throwable?) {
    override fun toString() = message
}

/** A file to fetch from url into file. Requests for the same url and file share one id. */
open class Request(val url: String, val file: String) {
    val id: Int = (url.hashCode() * 31) + file.hashCode()
    var priority: Priority = Priority.NORMAL
    var networkType: NetworkType = NetworkType.ALL
    val headers: MutableMap<String, String> = LinkedHashMap()

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }
}

/** A download and where it stands. progress is 0..100, or -1 while the size is unknown. */
interface Download {
    val id: Int
    val url: String
    val file: String
    val status: Status
    val downloaded: Long
    val total: Long
    val progress: Int
    val error: Error?
    val request: Request
}

/** A file already on the device, to be listed as a finished download. */
class CompletedDownload(val url: String, val file: String)

/** Called back for every download event, on the main thread. */
interface FetchListener {
    fun onAdded(download: Download)
    fun onQueued(download: Download, waitingOnNetwork: Boolean)
    fun onWaitingNetwork(download: Download)
    fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int)
    fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int)
    fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long)
    fun onCompleted(download: Download)
    fun onError(download: Download, error: Error, throwable: Throwable?)
    fun onPaused(download: Download)
    fun onResumed(download: Download)
    fun onCancelled(download: Download)
    fun onRemoved(download: Download)
    fun onDeleted(download: Download)
}

/** A result handed back to the caller. */
fun interface Func<R> {
    fun call(result: R)
}
