/*
 * Shows a web page inside a bottom-anchored dialog fragment with a title bar and a close button,
 * hosting it through AgentWeb. A token from the user manager is written as a cookie for a fixed
 * domain before the first load, on every page start and on each reload. Fragment pause and resume
 * are passed on to the web view, and the page's JavaScript is told when the dialog appears or
 * disappears. Two bus message types close the dialog, and every dismissal runs the
 * DismissCallback. mAgentWeb is assigned only in onViewCreated, so most members check
 * isInitialized first, while reload needs the view to exist.
 */
package com.quavano.module.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.webbridge.WebBusMessage
import app.webbridge.callJsByPhone
import app.webbridge.toH5Message
import colors.ColorResolver
import util.ScreenMetrics
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.quavano.model.webview.WygWebData
import com.quavano.module.R
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.databinding.BaseDialogWebivewBottomBinding
import com.quavano.module.manager.WygUserManager
import com.quavano.module.webview.MobilePhoneAppInterface
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.dp
import throttle.ClickThrottle
import org.greenrobot.eventbus.ThreadMode
import events.CallEventReporter
import org.greenrobot.eventbus.Subscribe

/**
 * A height of 0 means 80% of the screen height, and an empty title lets the page's own title fill
 * the header.
 */
class WebViewBottomDialog(
    private var height: Int,
    private var title: String,
    private var url: String,
    private var callBack: DismissCallback,
) : BaseDialogFragment() {

    /**
     * The fragment system recreates fragments through a public no-arg constructor; this one passes
     * zero height, empty strings and a no-op callback.
     */
    constructor() : this(0, "", "", {})

    private lateinit var binding: BaseDialogWebivewBottomBinding
    private lateinit var mAgentWeb: AgentWeb

    /**
     * Runs the token sync before each page starts loading, so navigations inside the dialog send
     * the current token.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // 页面开始时强制同步最新Cookie
            val cookieDomain = ".webapp.example"
            syncTokenCookie(getToken(), cookieDomain)
            super.onPageStarted(view, url, favicon)
        }
    }


    /**
     * Being a fun interface lets callers pass a lambda, as the no-arg constructor does with {}.
     */
    fun interface DismissCallback{
        fun onDismiss()
    }

    private val webChromeClient = object : WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, pcTitle: String) {
            super.onReceivedTitle(view, pcTitle)
            // The page title is used only when no title was given, so an explicit title is never
            // overwritten.
            if (title.isEmpty()) {
                binding.imDialogWebviewTitle.text = pcTitle
            }
        }
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    // 重载时强制同步Cookie
    fun reload(url: String) {
        val url1 = mAgentWeb.webCreator.webView.url
        Log.e("TAG", "reload:原有路径 $url1-- 新路径 $url")
        // If the new URL matches the current one, nothing is cleared or reloaded, so the same URL
        // never refreshes.
        if (url==url1) return

        // 1. 停止加载
        mAgentWeb.urlLoader.stopLoading()

        // 2. 清除Cookie和缓存
        AgentWebConfig.removeAllCookies()
        // Clearing must come before the sync below, or the fresh token cookie would be wiped with
        // the rest.
        AgentWebConfig.clearDiskCache(context)

        // 3. 强制同步最新Token Cookie
        val cookieDomain = ".webapp.example"
        syncTokenCookie(getToken(), cookieDomain)

        // 4. 重新加载URL
        mAgentWeb.urlLoader.loadUrl(url)
    }

    // 同步Token到Cookie
    fun syncTokenCookie(token: String, domain: String) {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // The cookie keeps the dotted domain, but the sync URL drops the first character; an
            // empty domain makes substring throw, which the catch only logs.
            val cookie = buildCookie(token, domain)
            val domain = domain.substring(1)
            AgentWebConfig.syncCookie("https://$domain", cookie)
            // 刷新Cookie到本地
            cookieManager.flush()

            // 接受第三方Cookie
            if (::mAgentWeb.isInitialized) {
                // The first call comes from onViewCreated before mAgentWeb is assigned, so this
                // step is skipped there and applied on later calls from onPageStarted and reload.
                cookieManager.setAcceptThirdPartyCookies(mAgentWeb.webCreator.webView, true)
            }

        } catch (e: Exception) {
            Log.e("CookieSync", "同步Token到Cookie失败", e)
        }
    }

    // 构建Cookie字符串
    fun buildCookie(token: String, domain: String): String {
        // Example: token "abc" and domain ".example" on API 24+ give "token=abc; Domain=.example;
        // Path=/; Secure; SameSite=None".
        val sb = StringBuilder()
        sb.append("token=$token")
        sb.append("; Domain=$domain") // 允许子域名共享
        sb.append("; Path=/")         // 根路径生效

        // 以.开头的域名添加Secure
        if (domain.startsWith(".")) {
            sb.append("; Secure")
        }


        // API 24及以上添加SameSite=None
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sb.append("; SameSite=None")
        }
        return sb.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Rebuilt by the system (rotation, restored process): the callbacks are gone, so it closes instead of showing without them.
        if (savedInstanceState != null) dismiss()
        // Registered here and unregistered in onDestroy, so bus events reach only a live fragment.
        CallEventReporter.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.base_dialog_webivew_bottom, container, false)
        // binding is assigned here and read later by onViewCreated, onStart's sibling code and the
        // chrome client's title handler.
        binding = BaseDialogWebivewBottomBinding.bind(view)
        return view
    }


    override fun onDestroy() {
        if (::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle.onDestroy()
        }
        CallEventReporter.getDefault().unregister(this)
        super.onDestroy()

    }


    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs for every dismissal path: the close button, the two bus messages and
        // the back key.
        callBack.onDismiss()
        super.onDismiss(dialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: WebBusMessage<Any>) {
        // Events that arrive before the web view exists are dropped; once it exists, both handled
        // types close the dialog.
        if (!::mAgentWeb.isInitialized) return
        LogUtils.e("TAG", "message type is ${message.messageType}")
        when (message.messageType) {
            "FUN_MODAL_DISMISS" -> {
                // 点击关闭回调
                this.dismiss()
            }

            "FUN_CLOSE_CODE_OPERA"->{
                this.dismiss()
            }
        }
    }


    override fun onPause() {
        if (::mAgentWeb.isInitialized) {
            // JS需 要知道 app 的生命周期
            callJsByPhone(mAgentWeb, WygWebData<Any>().toH5Message(
                "FUN_VIEW_DID_DISAPPEAR", ""))
            mAgentWeb.webLifeCycle.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (::mAgentWeb.isInitialized) {
            // JS需 要知道 app 的生命周期
            mAgentWeb.webLifeCycle?.onResume()
            callJsByPhone(mAgentWeb, WygWebData<Any>().toH5Message(
                "FUN_VIEW_DID_APPEAR", ""))
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // Example: height 300 becomes 300dp plus the 48dp header in pixels, capped at 80% of the
        // screen; on a 2000 px screen the cap, and the height for 0, is 1600 px.
        val layoutParams = ViewGroup.LayoutParams.MATCH_PARENT to (if (height == 0) {
            ScreenMetrics.getScreenHeight().times(8).div(10f).toInt()
        } else {
            // height 高度要加上48的headerView
            val value = height.dp + 48.dp
            value.coerceAtMost(
               ScreenMetrics.getScreenHeight().times(8).div(10f).toInt()
            )
        })
        window.run {
            setLayout(layoutParams.first, layoutParams.second)
            setGravity(Gravity.BOTTOM)
        }
        // Touches outside are ignored, while isCancelable still lets the back key close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置圆角
        binding.dialogWebBottomLl.configureShape {
            it.setFillColor(ColorResolver.resolveColor(R.color.wyg_color_white))
            it.setCornerRadii(
                12.dp.toFloat(),
                12.dp.toFloat(),
                0f,
                0f
            )
        }
        // 清空Cookie
        AgentWebConfig.removeAllCookies()
        // 同步最新Token到Cookie
        val cookieDomain = ".webapp.example"
        // Syncing before AgentWeb is built makes the first request carry the token.
        syncTokenCookie(getToken(), cookieDomain)
        // go(url) starts loading at once; error pages use the given layout, and links to other
        // apps ask the user first.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webLayout, -1, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(-1, 3)
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)  // WebViewClient在页面开始时同步Cookie
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)  // 设置错误页面
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他端的应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready().go(url)
        Log.e("TAG", "网页: url：$url")

        // 设置ua
        mAgentWeb.agentWebSettings.webSettings.apply {
            // The suffix is appended directly with no separating space.
            userAgentString =
                "${mAgentWeb.agentWebSettings.webSettings.userAgentString}AppShell/${AppUtils.getAppVersionName()}"
        }
        // Page JavaScript reaches the native interface under the name "webkit".
        mAgentWeb.jsInterfaceHolder.addJavaObject(
            "webkit",
            MobilePhoneAppInterface(requireContext(), mAgentWeb)
        )
        binding.imDialogWebviewTitle.text = title
        val closeView = binding.imDialogWebviewClose
        // 同一个View在1秒内重复点击只响应一次
        closeView.setOnClickListener {
            // ClickThrottle is shared global state: a first tap after another view's tap dismisses
            // at once, and repeat taps on this view need more than 1000 ms since the last.
            // Example: taps at 0, 500 and 1200 ms dismiss at 0 and 1200.
            if (closeView.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = closeView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
            } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            // Any earlier instance of this fragment is removed before showing; if either step
            // throws, the trace is printed and the dialog is not shown.
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The token is read anew on each call, so every sync uses the user manager's current value.
     */
    private fun getToken() = WygUserManager.getInstanceLazy().getToken()

}
