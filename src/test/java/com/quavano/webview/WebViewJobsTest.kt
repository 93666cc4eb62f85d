package com.quavano.webview

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import config.AppConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
class WebViewJobsTest {

    private fun webViewOf(activity: WygWebViewActivity): WebView =
        activity.findViewById<android.view.ViewGroup>(R.id.web_layout).let { parent ->
            (0 until parent.childCount).map { parent.getChildAt(it) }.first { it is WebView } as WebView
        }

    /** L1: the user-agreement link of the splash's privacy dialog opens the agreement page in the app browser. */
    @Test
    fun userAgreementLinkOpensTheAgreementPage() {
        val app = AppDriver().launch()
        val content = app.find("tvContent") as TextView
        val text = content.text as Spanned
        val at = text.indexOf("用户服务协议")
        text.getSpans(at, at, ClickableSpan::class.java).first().onClick(content)
        app.settle()

        val web = app.current() as WygWebViewActivity
        assertTrue(shadowOf(webViewOf(web)).lastLoadedUrl.startsWith(AppConfig.USER_AGREEMENT_URL))
    }

    /** A4: a shangyun:// link delivered to the app opens the screen its route names, with its parameters. */
    @Test
    fun shangyunLinkOpensTheScreenItsRouteNames() {
        val page = AppDriver.server().h5Url + "/pages/find/index"
        val app = AppDriver().open("shangyun://webview/agentWebViewActivity?url=" + android.net.Uri.encode(page))

        assertTrue(app.current() is WygWebViewActivity)
        assertTrue(shadowOf(webViewOf(app.current() as WygWebViewActivity)).lastLoadedUrl.startsWith(page))
    }
}
