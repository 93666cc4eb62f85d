/*
 * Declares a download-manager contract over Fetch2 types. Callers enqueue Requests or completed
 * downloads, then query, pause, resume, retry, cancel or delete Downloads by id, group, identifier
 * or Status, and can also look up server responses and file resources. It extends Closeable and
 * adds an isClosed property. Listeners are added through addListener or addListenerWithOptions,
 * and listenerSet exposes a read-only Set of FetchListener.
 */
package app.fetch

import com.tonyodev.fetch2.CompletedDownload
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2core.Extras
import com.tonyodev.fetch2core.FileResource
import java.io.Closeable
import java.io.IOException
import org.json.JSONException

interface FetchApi : Closeable {

    fun freeze()

    fun resumeAll()

    val isClosed: Boolean

    val listenerSet: Set<FetchListener>

    fun init()

    /**
     * The result pairs the Download with a Fetch2 Error value, so the outcome travels in the
     * return type; enqueueRequests returns a list of the same Pairs.
     */
    fun enqueue(request: Request):Pair<Download, Error>

    fun deleteAll():List<Download>

    fun getDownload(id:Int): Download?

    fun getDownloadsByIdList(idList:List<Int>):List<Download>

    fun getDownloads():List<Download>

    fun getDownloadsByStatus(status:Status):List<Download>

    @Throws(IOException::class, JSONException::class)
    fun getServerResponse(url: String, header: Map<String, String>? = null): Downloader.Response

    fun getGroupDownloads(id:Int):List<Download>

    fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int)

    fun setNetworkType(networkType: NetworkType)

    fun setLoggingEnabled(enabled: Boolean)


    fun getDownloadBlocks(id:Int):List<DownloadBlock>

    fun getNextRequestId(): Long

    fun getDownloadsByIdentifier(identifier: Long): List<Download>

    fun deleteDownloads(ids: List<Int>): List<Download>

    fun getDownloadsWithStatus(status: Status): List<Download>

    fun enqueueRequests(requests: List<Request>): List<Pair<Download, Error>>

    fun deleteGroupDownloadsByStatus(groupId: Int, statuses: List<Status>): List<Download>

    fun removeGroup(id: Int): List<Download>

    fun addListenerWithOptions(listener: FetchListener, notify: Boolean, autoStart: Boolean)

    fun getGroupDownloadsByStatus(groupId: Int, statuses: List<Status>): List<Download>

    fun removeDownloadsByStatus(status: Status): List<Download>

    /**
     * Takes one id and returns one Download, unlike the list-returning bulk operations around it.
     */
    fun updateExtras(id: Int, extras: Extras): Download

    fun getDownloadsByIds(ids: List<Int>): List<Download>

    fun pauseDownloads(ids: List<Int>): List<Download>

    fun retryDownloads(ids: List<Int>): List<Download>

    fun cancelGroupDownloadsByStatus(groupId: Int, statuses: List<Status>): List<Download>

    fun resumeDownloads(ids: List<Int>): List<Download>

    fun enqueueCompletedDownloads(completedDownloads: List<CompletedDownload>): List<Download>

    fun addListener(listener: FetchListener)

    fun enqueueRequestId(request: Request, fromServer: Boolean): Long

    fun getQueuedDownloads(): List<Download>

    fun cancelDownloads(ids: List<Int>): List<Download>

    fun enqueueCompletedDownload(completedDownload: CompletedDownload): Download

    /**
     * Carries the same checked-exception declaration as getServerResponse, so Java callers must
     * catch or rethrow IOException and JSONException.
     */
    @Throws(IOException::class, JSONException::class)
    fun getFileResourcesFor(request: Request): List<FileResource>

    /**
     * Keyed by an Int requestId, while enqueueRequestId returns a Long; the result pairs a
     * Download with a Boolean.
     */
    fun replaceDownload(requestId: Int, newRequest: Request): Pair<Download, Boolean>

    fun cancelGroup(id: Int): List<Download>

    fun getPendingDownloads(): List<Download>

    fun pauseGroup(id: Int): List<Download>

    fun resumeGroup(id: Int): List<Download>

    fun retryGroup(id: Int): List<Download>
}
