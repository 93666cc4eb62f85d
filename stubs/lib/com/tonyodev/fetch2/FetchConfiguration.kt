// Stand-in for Fetch2 (com.tonyodev.fetch2): not served; written from this app's calls.
package com.tonyodev.fetch2

import android.content.Context
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader

class FetchConfiguration private constructor(
    val context: Context,
    val concurrentLimit: Int,
    val downloader: Downloader,
    val loggingEnabled: Boolean,
) {
    class Builder(context: Context) {
        private val context = context.applicationContext ?: context
        private var concurrentLimit = 1
        private var downloader: Downloader? = null
        private var loggingEnabled = false

        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = maxOf(1, limit) }

        fun setHttpDownloader(downloader: Downloader) = apply { this.downloader = downloader }

        fun enableLogging(enabled: Boolean) = apply { loggingEnabled = enabled }

        /**
         * Without setHttpDownloader this stub falls back to OkHttpDownloader; Fetch2's own default
         * is its HttpUrlConnectionDownloader.
         */
        fun build() = FetchConfiguration(context, concurrentLimit, downloader ?: OkHttpDownloader(), loggingEnabled)
    }
}
