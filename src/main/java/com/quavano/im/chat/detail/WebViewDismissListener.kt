/*
 * Implements the WebView bottom dialog's dismiss callback by only writing an error-level log entry
 * tagged with the activity's className.
 */
package com.quavano.im.chat.detail

import android.util.Log
import com.quavano.module.dialog.WebViewBottomDialog

/**
 * WebView 对话框关闭监听器
 *
 * @param activity ChatActivity 实例
 */
class WebViewDismissListener(private val activity: ChatActivity) : WebViewBottomDialog.DismissCallback {

    override fun onDismiss() {
        Log.e(activity.className, "onDismiss: ", null)
    }
}
