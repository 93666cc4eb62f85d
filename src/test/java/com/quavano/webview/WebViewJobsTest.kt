package com.quavano.webview

import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import app.jump.SchemeRouter
import com.quavano.model.file.FileEntity
import config.AppConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.keepFile
import standin.server.str
import start.AppDriver
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebViewJobsTest {

    /**
     * The WebView is looked up among web_layout's children rather than by its own id, as the first
     * child that is a WebView; first throws if none is there yet.
     */
    private fun webViewOf(activity: WygWebViewActivity): WebView =
        activity.findViewById<android.view.ViewGroup>(R.id.web_layout).let { parent ->
            (0 until parent.childCount).map { parent.getChildAt(it) }.first { it is WebView } as WebView
        }

    /** The user-agreement link of the splash's privacy dialog opens the agreement page in the app browser. */
    @Test
    fun userAgreementLinkOpensTheAgreementPage() {
        val app = AppDriver().launch()
        val content = app.find("tvContent") as TextView
        val text = content.text as Spanned
        // A zero-length range at the phrase's first index is enough for getSpans to return the
        // clickable span covering it; onClick is then called directly instead of sending a touch.
        val at = text.indexOf("用户服务协议")
        text.getSpans(at, at, ClickableSpan::class.java).first().onClick(content)
        app.settle()

        val web = app.current() as WygWebViewActivity
        // The check allows extra characters after the agreement URL.
        assertTrue(shadowOf(webViewOf(web)).lastLoadedUrl.startsWith(AppConfig.USER_AGREEMENT_URL))
    }

    /** A shangyun:// link delivered to the app opens the screen its route names, with its parameters. */
    @Test
    fun shangyunLinkOpensTheScreenItsRouteNames() {
        val page = AppDriver.server().h5Url + "/pages/find/index"
        // The target page is URL-encoded so its slashes stay inside the url parameter instead of
        // changing the link's path.
        val app = AppDriver().open("shangyun://webview/agentWebViewActivity?url=" + android.net.Uri.encode(page))

        assertTrue(app.current() is WygWebViewActivity)
        assertTrue(shadowOf(webViewOf(app.current() as WygWebViewActivity)).lastLoadedUrl.startsWith(page))
    }

    /** A received file opens in the file preview with its name, its preview page and a download button. */
    @Test
    fun receivedFileOpensInThePreview() {
        val app = AppDriver()
        val fileUrl = AppDriver.server().gatewayUrl + "/standin/doc/report.pdf"
        val preview = AppDriver.server().h5Url + "/preview?furl=" + fileUrl
        SchemeRouter.openFile(RuntimeEnvironment.getApplication(), preview, FileEntity(fileUrl, "pdf", "report.pdf", null, null, true))

        val screen = app.settle().current() as FilePreviewWebViewActivity
        assertEquals("report.pdf", (app.find("toolbar_title") as TextView).text.toString())
        assertTrue(app.find("toolbar_download").isShown)
        val web = screen.findViewById<android.view.ViewGroup>(R.id.web_layout).let { parent ->
            (0 until parent.childCount).map { parent.getChildAt(it) }.first { it is WebView } as WebView
        }
        assertEquals(preview, shadowOf(web).lastLoadedUrl)
    }

    /** The preview's download button, once storage is allowed, saves the file under its name. */
    @Test
    fun previewDownloadSavesTheFile() {
        val app = AppDriver()
        val bytes = "季度报表 2026".toByteArray()
        // keepFile stores the bytes at the server, and its result carries the URL the app
        // downloads from; the lock guards the store against the app's own requests.
        val fileUrl = synchronized(AppDriver.server().store) { AppDriver.server().keepFile("季报.pdf", "application/pdf", bytes).str("fileUrl")!! }
        SchemeRouter.openFile(RuntimeEnvironment.getApplication(), AppDriver.server().h5Url + "/preview?furl=" + fileUrl, FileEntity(fileUrl, "pdf", "季报.pdf", null, null, true))
        app.settle().tap("toolbar_download").tap("text:立即开启").allow().waitUntil { app.texts().contains("下载成功") }
        // The saved file must match the stored bytes exactly, under the ACME folder of external
        // storage.
        assertArrayEquals(bytes, File(Environment.getExternalStorageDirectory(), "ACME/季报.pdf").readBytes())
    }

    /** A download the server cannot give ends in 下载失败, not 下载成功. */
    @Test
    fun previewDownloadOfAMissingFileFails() {
        val app = AppDriver()
        // This URL names a file that was never kept at the server, so the download cannot succeed.
        val fileUrl = AppDriver.server().gatewayUrl + "/standin/upload/0/已删除.pdf"
        SchemeRouter.openFile(RuntimeEnvironment.getApplication(), AppDriver.server().h5Url + "/preview?furl=" + fileUrl, FileEntity(fileUrl, "pdf", "已删除.pdf", null, null, true))
        app.settle().tap("toolbar_download").tap("text:立即开启").allow().waitUntil { app.texts().contains("下载失败") }
        assertTrue("下载成功" !in app.texts())
    }
}
