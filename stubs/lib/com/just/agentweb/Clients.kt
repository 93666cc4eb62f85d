// Stand-in for AgentWeb (com.just.agentweb): not served; written from this app's calls.
package com.just.agentweb

/** The page clients the app extends. */
open class WebChromeClient : android.webkit.WebChromeClient()

open class WebViewClient : android.webkit.WebViewClient()

class DefaultWebClient {
    /** How a link to another app is opened. */
    enum class OpenOtherPageWays { DERECT, ASK, DISALLOW }
}
