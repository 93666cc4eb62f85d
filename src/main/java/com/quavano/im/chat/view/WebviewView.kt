/*
 * Shows HTML chat content in a WebView that starts at a capped height, with a bottom bar to expand
 * it. renderContent styles the bar for the sender, installs the client and script bridge, then
 * loads the processed HTML. When the page finishes, adjustHeight measures the content and either
 * caps rootLayout and shows the bar or wraps the content and hides it. Clicking the bar's button
 * runs ClickThrottleListener, which removes the cap and hides the bar.
 */
package com.quavano.im.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavano.im.R
import com.quavano.im.databinding.WebviewViewBinding
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.visible
import app.chat.format.RichTextUtils

class WebviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is assigned in init right after inflation, so it is ready before renderContent can be
     * called.
     */
    private lateinit var binding: WebviewViewBinding
    /**
     * In the shown code, only ClickThrottleListener sets this, to true.
     */
    var htmlExpanded = false

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.webview_view, this, true)
        binding = WebviewViewBinding.bind(view)
        // The listener receives the binding and this view so it can lift the height cap itself;
        // clicks within 1000 ms of the last accepted one are ignored.
        binding.btHtmlBottom.setOnClickListener(
            ClickThrottleListener(binding.btHtmlBottom, 1000L, binding, this)
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun renderContent(content: String, isMySelf: Boolean) {
        binding.clHtmlBottom.setBackgroundResource(
            if (isMySelf) R.drawable.bg_radius_gradient_blue else R.drawable.bg_radius_gradient_white
        )
        binding.btHtmlBottom.setBackgroundResource(
            if (isMySelf) R.drawable.im_bg_radius_stroke_gray4_6 else R.drawable.im_bg_radius_stroke_gray3_6
        )

        binding.wvHtmlContent.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // This runs after the callback returns, on the view's message queue, and only
                    // then is the content height read.
                    post { adjustHeight() }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // Returning true stops the WebView from loading any navigation request, so the
                    // loaded content stays in place.
                    return true
                }
            }
            settings.javaScriptEnabled = true
            // Page scripts reach JavaScriptInterface through the global name "Android"; this only
            // works because JavaScript is enabled on the line before.
            addJavascriptInterface(JavaScriptInterface(this@WebviewView.context), "Android")

            // Image click handling is injected first and link handling second, and the final
            // string is loaded as UTF-8 HTML without a base URL.
            RichTextUtils
                .injectImageClick(content)
                .let(RichTextUtils::injectLinkClick)
                .also {
                    loadDataWithBaseURL(
                        null,
                        it,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
        }
    }

    // Caps the content at a fixed height and shows the expand bar when it is taller
    private fun adjustHeight() {
        // WebView contentHeight is in CSS pixels, and density converts it to screen pixels; for
        // example, 400 at density 2.5 gives 1000.
        val contentHeight =
            binding.wvHtmlContent.contentHeight * resources.displayMetrics.density
        if (contentHeight > 620.roundToInt()) {
            binding.rootLayout.layoutParams = binding.rootLayout.layoutParams.apply {
                this as LayoutParams
                this.height = 620.roundToInt()
            }
            binding.clHtmlBottom.visible()
        } else {
            // This branch restores WRAP_CONTENT, so a view that was capped by an earlier, taller
            // page shrinks back and hides the bar.
            binding.rootLayout.layoutParams = binding.rootLayout.layoutParams.apply {
                this as LayoutParams
                this.height = LayoutParams.WRAP_CONTENT
            }
            binding.clHtmlBottom.gone()
        }
        Log.e("TAG", "onPageFinished: $contentHeight", null)
    }
}
