// Stand-in for Fetch2 (com.tonyodev.fetch2): not served; written from this app's calls.
package com.tonyodev.fetch2okhttp

import com.tonyodev.fetch2core.Downloader
import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads with an OkHttpClient. */
class OkHttpDownloader(private val client: OkHttpClient = OkHttpClient()) : Downloader {
    override fun execute(url: String, headers: Map<String, String>, fromByte: Long): Downloader.Response {
        val builder = Request.Builder().url(url)
        headers.forEach { (k, v) -> builder.header(k, v) }
        if (fromByte > 0) builder.header("Range", "bytes=$fromByte-")
        val response = client.newCall(builder.build()).execute()
        val body = response.body
        return Downloader.Response(response.code, body?.contentLength() ?: -1L, body?.byteStream(), response)
    }
}
