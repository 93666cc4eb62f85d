/*
 * Shows a cancelable, buttonless download-wait dialog on the chat activity, waits half a second,
 * then launches the activity's launcher with null input.
 */
package com.quavano.im.chat.detail

import kotlinx.coroutines.delay

class DownloadLauncher(private val activity: ChatActivity) {
    suspend operator fun invoke() {
        activity.showDownloadDialog(
            title = "下载中",
            content = "正在下载，请耐心等待...",
            isOutsideCancelable = true,
            isCancelable = true,
            isShowButton = false,
            remark = "",
            onDismiss = DownloadWaitCallback
        )
        // The pause lets the dialog appear before the launch starts.
        delay(500)
        activity.launcher.launch(null)
    }
}
