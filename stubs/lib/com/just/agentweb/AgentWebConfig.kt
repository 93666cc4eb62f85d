// Stand-in for AgentWeb (com.just.agentweb): not served; written from this app's calls.
package com.just.agentweb

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

/** Cookies and cache shared by all WebViews. */
object AgentWebConfig {
    @JvmStatic
    fun syncCookie(url: String, cookie: String) {
        CookieManager.getInstance().setCookie(url, cookie)
        CookieManager.getInstance().flush()
    }

    @JvmStatic
    fun removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }

    @JvmStatic
    fun removeSessionCookies() {
        CookieManager.getInstance().removeSessionCookies(null)
    }

    @JvmStatic
    fun clearDiskCache(context: Context?) {
        context ?: return
        WebView(context).apply {
            clearCache(true)
            destroy()
        }
    }
}
