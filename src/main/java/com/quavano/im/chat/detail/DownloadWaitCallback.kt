/*
 * Supplies the dismiss callback for the download-wait dialog, which does nothing when invoked.
 */
package com.quavano.im.chat.detail

object DownloadWaitCallback : () -> Unit {
    override fun invoke() {
    }
}
