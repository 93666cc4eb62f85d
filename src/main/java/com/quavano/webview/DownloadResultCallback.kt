/*
 * Reports a finished download's outcome to the activity, then shows a dialog whose text and button
 * action depend on whether it succeeded.
 */
package com.quavano.webview

import com.tonyodev.fetch2.Download

/**
 * Implementing Function2 lets an instance be passed wherever a (Download, Boolean) -> Unit
 * callback is expected; the download argument is not read.
 */
internal class DownloadResultCallback internal constructor(private val activity: WygAndroidWebViewActivity) :
    Function2<Download, Boolean, Unit> {
    override fun invoke(download: Download, success: Boolean) {
        if (success) {
            WygAndroidWebViewActivity.sendDownloadResult(activity, true)
            WygAndroidWebViewActivity.showDownloadDialogFor(
                activity, "下载成功", "文件已保存 \n 内部存储/ExampleApp/",
                false, false, true,
                "去查看", onOpenFolderClick(activity)
            )
        } else {
            WygAndroidWebViewActivity.sendDownloadResult(activity, false)
            WygAndroidWebViewActivity.showDownloadDialogFor(
                activity, "下载失败", "",
                false, false, true,
                "我知道了", onDismissClick
            )
        }
    }

}
