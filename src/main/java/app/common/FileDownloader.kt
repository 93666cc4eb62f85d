/*
 * Downloads a URL into a file under a storage directory chosen for the required free space, and
 * reports progress and the result through DownloadCallback. download picks the directory and
 * enqueues an OkHttp call, and DownloadResponseCallback then copies the response body to disk in 8
 * KB chunks. Results reach the callback on OkHttp's background threads. The one exception is an
 * out-of-space error, which download reports at once on the caller's thread.
 */
package app.common

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import storage.StorageSpace
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 文件下载器 - 支持存储空间检查
 */
class FileDownloader(private val context: Context) {
    /**
     * Each FileDownloader builds its own client, so downloads started from different instances do
     * not share a connection pool.
     */
    private val httpClient = OkHttpClient()

    interface DownloadCallback {
        fun onSuccess(file: File)
        fun onError(error: Exception)
        fun onProgress(progress: Int, downloadedBytes: Long, totalBytes: Long) {}
    }

    /**
     * 下载文件到合适的存储目录
     */
    fun download(url: String, fileName: String, requiredSpace: Long = 0, callback: DownloadCallback) {
        val storagePath = StorageSpace.getAvailablePath(context, requiredSpace)
        if (storagePath == null) {
            // When StorageSpace returns no directory for requiredSpace, no request is sent at all.
            callback.onError(Exception("存储空间不足"))
            return
        }

        val filePath = "$storagePath/$fileName"

        val request = Request.Builder()
            .url(url)
            .build()

        httpClient.newCall(request).enqueue(DownloadResponseCallback(callback, filePath))
    }

    private class DownloadResponseCallback(
        private val callback: DownloadCallback,
        private val filePath: String
    ) : Callback {

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                response.close()
                callback.onError(IOException("HTTP ${response.code}"))
                return
            }
            val body = response.body
            if (body == null) {
                callback.onError(IOException("Response body is null"))
                return
            }

            try {
                val targetFile = File(filePath)

                targetFile.parentFile?.mkdirs()

                body.byteStream().use { input ->
                    FileOutputStream(targetFile).use { output ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Long
                        var totalRead = 0L
                        val contentLength = body.contentLength()

                        while (input.read(buffer).also { bytesRead = it.toLong() } != -1) {
                            output.write(buffer, 0, bytesRead.toInt())
                            totalRead += bytesRead

                            // A contentLength of -1 (unknown length) or 0 suppresses progress.
                            // Otherwise the percentage is computed in Long, so 50,000 of 200,000
                            // bytes gives 25.
                            if (contentLength > 0) {
                                val progress = (totalRead * 100 / contentLength).toInt()
                                callback.onProgress(progress, totalRead, contentLength)
                            }
                        }
                    }
                }

                // This is reached only after use has closed both streams, so the file is complete
                // when onSuccess sees it.
                callback.onSuccess(targetFile)
            } catch (e: Exception) {
                callback.onError(e)
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            callback.onError(e)
        }
    }
}
