/*
 * Shows an HTML fragment, passed as the content route parameter, inside a WebView, with the title
 * parameter on the toolbar. onPreInit injects both parameters, and initView styles the status bar
 * and configures the WebView. buildHtml wraps the fragment in a full page before it is loaded as
 * data. The two client objects are property initializers, so they already exist when initView
 * assigns them.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.databinding.ImActivityArticleBinding
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/contact/ArticleActivity")
class ArticleActivity : ImBaseActivity() {

    @Autowired(name = "content")
    @JvmField
    var content: String = ""

    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    lateinit var binding: ImActivityArticleBinding

    override fun getLayoutId() = R.layout.im_activity_article

    override fun onPreInit() {
        super.onPreInit()
        // 注入路由参数
        ARouter.getInstance().inject(this)
    }

    override fun initView(rootView: View) {
        binding = ImActivityArticleBinding.bind(rootView)
        // Gives a transparent status bar with dark icons, while fitsSystemWindows keeps the
        // content below it.
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.title = title
        binding.webView.settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            // 不使用缓存
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = webViewClient
        // With null base and history URLs, the page is loaded from the string itself rather than
        // fetched.
        binding.webView.loadDataWithBaseURL(
            null,
            buildHtml(content),
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * The fragment is inserted verbatim, without escaping. The viewport pins the scale at 1 with
     * zooming off. Because of border-box, the main div's padding (0 on top, 5px on the other
     * sides) counts inside its full width, and images and videos are stretched to that width.
     */
    private fun buildHtml(bodyHTML: String): String {
        return ("<html><head><meta charset='utf-8'><meta name='viewport' id='viewport' content='width=device-width,height=device-height,target-densitydpi=high-dpi,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'></head>"
                + "<style type='text/css'>*{cursor: pointer;}"
                + ".main{width: 100%; padding:0 5px 5px 5px;box-sizing:border-box;}"
                + "img{width: 100%;display: block;border: 0;}"
                + "video{width: 100%;display: block;border: 0;}"
                + "</style>"
                + "<body><div class='main'>"
                + bodyHTML + "</div></body></html>")
    }

    override fun refresh() {
    }

    /**
     * Both overrides only call super, so the default chrome behaviour is kept.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
            }
        }

    private val webViewClient: WebViewClient = object : WebViewClient() {
            // The request-based overload keeps the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // The string overload reloads any non-null URL inside this same WebView before
            // returning the default result.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && view != null) {
                    view.loadUrl(url)
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

}
