// Stand-in for AgentWeb (com.just.agentweb): not served; written from this app's calls.
package com.just.agentweb

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Holds one WebView put into a parent view, with the clients given to its builder; the parts the
 * app reaches (webCreator, urlLoader, webLifeCycle, ...) all act on that WebView.
 */
class AgentWeb private constructor(private val webView: WebView) {

    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    val webCreator = WebCreator(webView)

    val urlLoader = UrlLoader(webView)

    val webLifeCycle = WebLifeCycle(webView)

    val agentWebSettings = AgentWebSettings(webView.settings)

    val jsInterfaceHolder = JsInterfaceHolder(webView)

    val jsAccessEntrace = JsAccessEntrace(webView)

    /** Goes back in the page history; false when there is nothing to go back to. */
    fun back(): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    class WebCreator(val webView: WebView)

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String) = webView.loadUrl(url)
        fun loadUrl(url: String, headers: Map<String, String>) = webView.loadUrl(url, headers)
        fun stopLoading() = webView.stopLoading()
    }

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            webView.stopLoading()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class AgentWebSettings(val webSettings: WebSettings)

    class JsInterfaceHolder(private val webView: WebView) {
        fun addJavaObject(name: String, javaObject: Any): JsInterfaceHolder {
            webView.addJavascriptInterface(javaObject, name)
            return this
        }
    }

    /** Calls a function of the page's JavaScript with string arguments. */
    class JsAccessEntrace(private val webView: WebView) {
        fun quickCallJs(method: String, vararg params: String) = quickCallJs(method, null, *params)

        fun quickCallJs(method: String, callback: ValueCallback<String>?, vararg params: String) {
            val args = params.joinToString(",") { "'" + it.replace("\\", "\\\\").replace("'", "\\'") + "'" }
            webView.evaluateJavascript("$method($args)", callback)
        }
    }

    /** Collects where the WebView goes and its clients; createAgentWeb() makes it. */
    class AgentBuilder internal constructor(private val context: Context) {
        private var parent: ViewGroup? = null
        private var index = -1
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var webChromeClient: android.webkit.WebChromeClient? = null
        private var webViewClient: android.webkit.WebViewClient? = null

        fun setAgentWebParent(parent: ViewGroup, index: Int, layoutParams: ViewGroup.LayoutParams): AgentBuilder {
            this.parent = parent
            this.index = index
            this.layoutParams = layoutParams
            return this
        }

        /** The page-progress line; this stand-in shows none. */
        fun useDefaultIndicator(color: Int, heightDp: Int): AgentBuilder = this

        fun setWebChromeClient(client: android.webkit.WebChromeClient): AgentBuilder {
            webChromeClient = client
            return this
        }

        fun setWebViewClient(client: android.webkit.WebViewClient): AgentBuilder {
            webViewClient = client
            return this
        }

        fun setSecurityType(type: SecurityType): AgentBuilder = this

        /** The page shown when the main frame fails to load; this stand-in keeps the WebView's own. */
        fun setMainFrameErrorView(layoutRes: Int, clickViewId: Int): AgentBuilder = this

        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays): AgentBuilder = this

        fun interceptUnkownUrl(): AgentBuilder = this

        fun createAgentWeb(): PreAgentWeb {
            val webView = WebView(context)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = webViewClient ?: WebViewClient()
            webChromeClient?.let { webView.webChromeClient = it }
            parent?.addView(webView, index, layoutParams ?: ViewGroup.LayoutParams(-1, -1))
            return PreAgentWeb(AgentWeb(webView))
        }
    }

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        fun ready(): PreAgentWeb = this

        fun go(url: String?): AgentWeb {
            if (!url.isNullOrEmpty()) agentWeb.urlLoader.loadUrl(url)
            return agentWeb
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)

        @JvmStatic
        fun with(fragment: Fragment) = AgentBuilder(fragment.requireContext())
    }
}
