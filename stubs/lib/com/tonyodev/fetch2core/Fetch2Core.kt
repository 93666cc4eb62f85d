// Stand-in for Fetch2 (com.tonyodev.fetch2): not served; written from this app's calls.
package com.tonyodev.fetch2core

import java.io.InputStream

/** Opens the byte stream of a URL, from a byte offset on. */
interface Downloader {
    /** An open response: its status code, the length of the body and the body itself. */
    class Response(val code: Int, val contentLength: Long, val byteStream: InputStream?, val closer: AutoCloseable) :
        AutoCloseable {
        val isSuccessful: Boolean get() = code in 200..299
        override fun close() = closer.close()
    }

    fun execute(url: String, headers: Map<String, String>, fromByte: Long): Response
}

/** A byte range of a download. */
class DownloadBlock(val downloadId: Int, val startByte: Long, val endByte: Long, val downloadedBytes: Long)

/** Extra key/values kept with a download. */
class Extras(val map: Map<String, String> = emptyMap())

/** A file a server offers. */
class FileResource(val name: String, val length: Long)
