/*
 * Bridge for a WebView page: scripts call its two annotated methods with a URL, which open an
 * image in the media browser or route a link through the scheme router.
 */
package com.quavano.im.chat.view

import android.content.Context
import android.util.Log
import android.webkit.JavascriptInterface
import app.jump.SchemeRouter
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class JavaScriptInterface(private val context: Context) {
    @JavascriptInterface
    fun imageClicked(imageUrl: String) {
        Log.d("WebViewImageEvent", "Image clicked: $imageUrl") // 记录日志
        // Bridge calls arrive off the main thread, so the UI work is launched on the main
        // dispatcher.
        MainScope().launch {
            MediaBrowserLauncher.showGlideImage(context, imageUrl, true)
        }
    }

    @JavascriptInterface
    fun linkClicked(linkUrl: String) {
        Log.d("WebViewImageEvent", "Image clicked: $linkUrl") // 记录日志
        MainScope().launch {
            SchemeRouter.open(context, linkUrl)
        }
    }
}
