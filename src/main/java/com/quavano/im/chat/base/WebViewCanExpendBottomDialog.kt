/*
 * Shows a web page in a dialog anchored to the bottom of the screen that can be switched to full
 * screen, and writes the user's token into the WebView cookie store before the first load and
 * again at each page start. onViewCreated builds the AgentWeb instance, adds a JS object named
 * "webkit" and wires the header buttons. The lifecycle overrides forward pause, resume and destroy
 * to AgentWeb and tell the page when it appears or disappears. Bus messages from the page,
 * received between onCreate and onDestroy, either close this dialog or open a nested web dialog;
 * when that nested dialog closes, this page reloads with a fresh token cookie. A global layout
 * listener adds a bottom margin to the web area when the visible window height drops, keeping
 * inputs above the soft keyboard.
 */
package com.quavano.im.chat.base

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.constants2.ApiUrls
import app.webbridge.WebBusMessage
import app.webbridge.callJsByPhone
import app.webbridge.toH5Message
import colors.ColorResolver
import util.DrawableResolver
import util.ScreenMetrics
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.quavano.im.R
import com.quavano.im.databinding.ImDialogWebivewExpendBottomBinding
import com.quavano.model.webview.WygWebData
import com.quavano.module.base.BaseDialogFragment
import com.quavano.module.dialog.WebViewBottomDialog
import com.quavano.module.dialog.WebViewDialog
import com.quavano.module.manager.WygUserManager
import com.quavano.module.webview.MobilePhoneAppInterface
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.configureShape
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.singleClick
import java.util.HashMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import events.CallEventReporter
import org.greenrobot.eventbus.Subscribe

class WebViewCanExpendBottomDialog() : BaseDialogFragment() {

    /**
     * Callers use this constructor. The framework uses the no-argument primary constructor when it
     * recreates the fragment, and the getters below read the three values back from arguments.
     */
    constructor(height: Int, title: String, url: String) : this() {
        arguments = bundleOf("height" to height, "title" to title, "url" to url)
    }

    // Kept in the arguments, so the dialog the system rebuilds (rotation, restored process) shows the same page.
    private val height: Int get() = requireArguments().getInt("height")
    /**
     * These getters read arguments on every access, so requireArguments throws if no arguments
     * were set. A missing title or url key yields an empty string.
     */
    private val title: String get() = requireArguments().getString("title", "")
    private val url: String get() = requireArguments().getString("url", "")
    /**
     * Set only in onViewCreated. Every later use checks isInitialized first, except reloadPage,
     * which assumes the view has already been created.
     */
    private lateinit var mAgentWeb: AgentWeb
    private lateinit var binding: ImDialogWebivewExpendBottomBinding

    // 上次记录的窗口可视高度
    private var lastVisibleHeight = 0
    override fun isImmersionEnabled(): Boolean {
        return true
    }

    // 添加WebViewClient监听页面加载状态
    private val webViewClient = object : WebViewClient() {
        // Runs at the start of each main-frame load, so the token cookie is rewritten before the
        // page's own requests go out.
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {

            // 再次同步Cookie，确保页面加载时Cookie有效
            syncCookie(getUserToken(), ".webhost.example")
            super.onPageStarted(view, url, favicon)
        }
    }
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        // The page's title fills the header only when the dialog was opened with an empty title.
        // Otherwise the caller's title, set in onViewCreated, stays.
        override fun onReceivedTitle(view: WebView?, pcTitle: String) {
            super.onReceivedTitle(view, pcTitle)
            if (title.isEmpty()) {
                binding.imDialogWebviewTitle.text = pcTitle
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the Dialog is built, because setStyle has no effect once the
        // Dialog exists.
        setStyle(STYLE_NORMAL, R.style.bottomsheet)
        // Paired with unregister in onDestroy. Bus messages can therefore arrive before the view
        // exists, and onMessageEvent guards against that.
        CallEventReporter.getDefault().register(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.im_dialog_webivew_expend_bottom, container, false)
        // Binding is attached to the already inflated root. onViewCreated and all the listeners
        // depend on it being set here.
        binding = ImDialogWebivewExpendBottomBinding.bind(root)
        return root;
    }
    override fun onDestroy() {
        // This guard covers a fragment that is destroyed without its view ever being created.
        if (::mAgentWeb.isInitialized) {
            // 销毁WebView
            mAgentWeb.webLifeCycle.onDestroy()
        }
        CallEventReporter.getDefault().unregister(this)
        super.onDestroy()
    }
    private var bottomDialog: WebViewBottomDialog? = null
    private var webDialog: WebViewDialog? = null
    override fun onPause() {
        if (::mAgentWeb.isInitialized) {
            // The disappear message is sent before the web lifecycle is paused, while the page can
            // still run script. onResume mirrors this by resuming first and then sending the
            // appear message.
            mAgentWeb.callJsByPhone(toH5Message(WygWebData(), "FUN_VIEW_DID_DISAPPEAR", ""))//页面消失
            mAgentWeb.webLifeCycle.onPause()
        }
        super.onPause()
    }
    override fun onResume() {
        if (::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle?.onResume()
            // 页面展示
            mAgentWeb.callJsByPhone(toH5Message(WygWebData(), "FUN_VIEW_DID_APPEAR", ""))
        }
        super.onResume()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: WebBusMessage<Any?>) {
        // 检查agentWeb是否已初始化
        if (!::mAgentWeb.isInitialized) {
            return
        }

        LogUtils.e("TAG", "message type is ${message.messageType}")

        when (message.messageType) {

            "FUN_MODAL_DISMISS" -> {

                dismissDialogDelayed()
            }

            "FUN_OPEN_CODE_OPERA"-> {
                // Data must be a JSON object with a "code" string; data of any other type is
                // ignored. For example, code "24011abc" has "1" at index 4 and opens the bottom
                // dialog with path "abc", while "24012abc" opens WebViewDialog with the same path.
                val data = message.data
                if (data is JSONObject) {
                    // A code of exactly five characters, such as "24011", gives an empty path, so
                    // buildWebUrl returns the base URL alone.
                    val code = data.getString("code")

                    // 检查2401开头且长度大于4
                    if (code.startsWith("2401") && code.length > 4) {
                        // 提取从索引5开始到结尾的内容
                        val path = code.substring(5, code.length)
                        // 提取索引4处的字符
                        val fourthChar = code.substring(4, 5)
                        // 根据索引4处的字符判断渲染哪个弹框
                        if (fourthChar == "1") {
                            // A new dialog is built unless one is showing, so it opens with this path.
                            // A code arriving while it is showing reloads it in place instead.
                            if (!(bottomDialog?.dialog?.isShowing.booleanOrFalse)) {
                                // The dismiss callback calls reloadPage, so this page reloads with
                                // a freshly synced token cookie once the nested page closes.
                                bottomDialog = WebViewBottomDialog(0, "", buildWebUrl(path), object : WebViewBottomDialog.DismissCallback {
                                    override fun onDismiss() {
                                        reloadPage()
                                    }
                                })
                            }

                            if (!(bottomDialog?.dialog?.isShowing.booleanOrFalse)) {
                                // Shown through childFragmentManager with the tag "webview", which
                                // ties the nested dialog to this fragment's lifecycle.
                                bottomDialog?.show(childFragmentManager, "webview")
                            } else {

                                bottomDialog?.reload(buildWebUrl(path))
                            }
                        } else {
                            // Uses the same reuse-or-reload pattern as the branch above, but on
                            // the separate webDialog field. Any character at index 4 other than
                            // "1" ends up here.
                            if (!(webDialog?.dialog?.isShowing.booleanOrFalse)) {
                                webDialog = WebViewDialog("", buildWebUrl(path), object : WebViewDialog.DismissCallback {
                                    override fun onDismiss() {
                                        reloadPage()
                                    }
                                })
                            }

                            if (!(webDialog?.dialog?.isShowing.booleanOrFalse)) {
                                webDialog?.show(childFragmentManager, "webview")
                            } else {

                                webDialog?.reloadUrl(buildWebUrl(path))
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Window sizing happens in onStart, because the dialog's window only exists by then. Width
        // -1 is MATCH_PARENT, and the height is the screen height minus 124.roundToInt(). Gravity
        // BOTTOM anchors the dialog, and an outside touch or back press cancels it.
        val dm = dialog ?: return
        dm.window?.run {
            setLayout(-1, ScreenMetrics.getScreenHeight() - 124.roundToInt())
            setGravity(Gravity.BOTTOM)
            dm.setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.containerLayout.configureShape {
            it.fillColor = ColorResolver.getColor(R.color.im_E4EAFF)
            val x = 12.roundToInt().toFloat()
            it.setCornerRadii(
                x, x, 0f, 0f
            )
        }
        // Fires on every layout pass of the view tree. adjustLayoutForKeyboard skips passes where
        // the visible height has not changed.
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            adjustLayoutForKeyboard(view,this)
        }


        // 监听软键盘
        view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // 同步Cookie到WebView
        AgentWebConfig.removeAllCookies()
        // Comes after removeAllCookies and before AgentWeb is created and go(url) starts loading,
        // so the first request of the page already has the token cookie.
        syncCookie(getUserToken(), ".webhost.example")

        // 2.创建AgentWeb实例
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webLayout, -1, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(-1, 3)
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1) // 错误视图
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb().ready().go(url)

        Log.e("TAG", "网页: url："+url)


        // 3.配置WebSettings
        mAgentWeb.agentWebSettings.webSettings.apply {

            // A fixed marker and the app version name are appended, with no separator, to the
            // existing user agent string.
            userAgentString =
                "${mAgentWeb.agentWebSettings.webSettings.userAgentString}ShangYun/${AppUtils.getAppVersionName()}"

        }

        // 4.注入JS交互桥梁
        mAgentWeb.jsInterfaceHolder.addJavaObject("webkit", MobilePhoneAppInterface(requireContext(), mAgentWeb))


        // 5.初始化标题栏
        binding.imDialogWebviewTitle.text = title
        // Closing goes through dismissDialogDelayed, so the keyboard is hidden before the dialog
        // disappears.
        binding.imDialogWebviewClose.singleClick(1000L) {
            // 关闭Dialog

            dismissDialogDelayed()
        }
        // 展开为全屏
        binding.imDialogWebviewExpand.singleClick(1000L) {
            // Expanding pushes the toolbar down by the status bar height, because the window now
            // covers the whole screen and immersion is set below with fitsSystemWindows(false).
            binding.tbTitleBar.setMarginsAndLayout(0, ImmersionBar.getStatusBarHeight(
                this@WebViewCanExpendBottomDialog), 0, 0)
            binding.containerLayout.setBackgroundResource(ColorResolver.getColor(R.color.transparent))
            val dialog = dialog ?: return@singleClick
            val window = dialog.window ?: return@singleClick
            // MATCH_PARENT for both sides, replacing the reduced height set in onStart.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // The compact header is hidden and the toolbar takes its place. The toolbar's back
            // arrow also dismisses, and it shows the title argument, not a title taken from the
            // page.
            binding.imDialogWebviewTitleCl.setGone()
            binding.tbTitleBar.setVisible()
            binding.tbTitleBar.setNavigationIconAndListener(
                DrawableResolver.getDrawable(R.mipmap.icon_toolbar_left_arrow)
            ) {
                dismissDialogDelayed()
            }
            binding.tbTitleBar.setTitle(title)

            // The status and navigation bar colours are applied on the main thread 100 ms after
            // the tap, once the resize and view changes above have been requested.
            MainScope().launch {
                delay(100)

                ImmersionBar.with(this@WebViewCanExpendBottomDialog, false)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(
                        R.color.white
                    )
                    .fitsSystemWindows(false)
                    .init()
            }
        }


    }

    /**
     * Hides the soft keyboard, then dismisses 200 ms later from a new main-thread scope. The close
     * button, the toolbar arrow and FUN_MODAL_DISMISS all close the dialog through here.
     */
    private fun dismissDialogDelayed() {
        KeyboardUtils.hideSoftInput(dialog?.window)
        MainScope().launch {
            delay(200)

            dismiss()
        }
    }

    /**
     * Called from the nested dialogs' dismiss callbacks, and needs mAgentWeb to exist. Session
     * cookies are dropped and the token cookie rewritten, then the url argument is loaded, not the
     * page currently shown.
     */
    fun reloadPage() {
        mAgentWeb.urlLoader.stopLoading()
        // 刷新WebView，确保新Cookie生效
        Log.e("TAG", "网页，刷新用户")

        AgentWebConfig.removeSessionCookies()
        // 再次同步Cookie，确保所有子域名都能获取到
        syncCookie(getUserToken(), ".webhost.example")

        // When a page is already shown, its URL becomes the Referer header. For example, after
        // navigating to a sub page, the reload of url reports that sub page as its referrer.
        if (!mAgentWeb.webCreator.webView.url.isNullOrEmpty()) {
            // 已有页面时加上 Referer 头
            val headers = HashMap<String, String>().apply {
                val referer = mAgentWeb.webCreator.webView.url
                put(
                    "Referer", referer
                )
            }
            mAgentWeb.urlLoader.loadUrl(url, headers)
        } else {
            mAgentWeb.urlLoader.loadUrl(url)
        }

        // 150 ms later the WebView reloads whatever it has loaded by then, a second load on top of
        // the loadUrl above.
        MainScope().launch {
            delay(150)

            mAgentWeb.webCreator.webView.reload()


        }
    }
    /**
     * Reads the token from the user manager on every call, so each cookie sync picks up the
     * current value.
     */
    private fun getUserToken(): String {
        val token = WygUserManager.getInstanceLazy().token
        return token
    }

    /**
     * Public, so other code can push the token cookie. Any exception, including requireContext
     * throwing once the fragment is detached, is caught and only logged.
     */
    fun syncCookie(token: String, domain: String) {
        try {

            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // 构建Cookie字符串
            val cookieString = buildCookieString(token, domain)
            // 同步Cookie到当前域名
            val url = "https://${domain.substring(1)}" // 移除开头的点号
            AgentWebConfig.syncCookie(url, cookieString)
            // 强制刷新Cookie
            cookieManager.flush()
            // 额外处理：确保第三方Cookie也被允许
            cookieManager.setAcceptThirdPartyCookies(WebView(requireContext()), true)
        } catch (e: Exception) {
            Log.e("CookieSync", "同步Token到Cookie失败", e)
        }
    }
    /**
     * For token T and domain ".a.b" on API 24 or later, this returns "token=T; Domain=.a.b;
     * Path=/; Secure; SameSite=None". Secure is added only for domains that start with a dot.
     */
    private fun buildCookieString(token: String, domain: String): String {
        val builder = StringBuilder()
        builder.append("token=").append(token)
        builder.append("; Domain=").append(domain)
        builder.append("; Path=/")
        // 以点号开头的域名添加Secure属性
        if (domain.startsWith(".")) {
            builder.append("; Secure")
        }
        // 添加SameSite属性（针对不同Android版本）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.append("; SameSite=None")
        }
        return builder.toString()
    }
    /**
     * Plain concatenation with no separator: path "abc" gives the base URL immediately followed by
     * "abc", so any slash must come from one of the two parts.
     */
    fun buildWebUrl(code: String): String {
        // 构建Web URL
        val webUrl = ApiUrls.getBaseUrl() + code
        return webUrl
    }

    /**
     * The first call only records the visible frame height; dialog is always this fragment when
     * called from the listener. Later calls act only on changes of more than 200. With a screen
     * height of 2200 and a recorded 2000, a drop to 1200 counts as the keyboard showing and gives
     * webLayout a bottom margin of 2200 - 1200 = 1000. A rise back to 2000 resets the margin to 0.
     * Smaller changes leave both the margin and the recorded height as they were.
     */
    private fun adjustLayoutForKeyboard(view: View,dialog:WebViewCanExpendBottomDialog) {
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)

        val displayHeight = rect.height()
        if (dialog.lastVisibleHeight == 0) {
            dialog.lastVisibleHeight = displayHeight
            return
        }
        if (dialog.lastVisibleHeight == displayHeight) return

        // 键盘显示
        if (dialog.lastVisibleHeight - displayHeight > 200) {
            dialog.lastVisibleHeight = displayHeight

            Log.e("TAG", "initView: 软键盘显示${dialog.lastVisibleHeight}")
            dialog.binding.webLayout.setMarginsAndLayout(0,0,0,ScreenMetrics.getScreenHeight() - dialog.lastVisibleHeight)

            dialog.binding.webLayout.requestLayout()

        }
        // 键盘隐藏
        else if (displayHeight - dialog.lastVisibleHeight > 200) {
            dialog.lastVisibleHeight = displayHeight
            Log.e("TAG", "initView: 软键盘隐藏${dialog.lastVisibleHeight}")

            dialog.binding.webLayout.setMarginsAndLayout(0,0,0,0)
            // 恢复原始布局状态
            dialog.binding.webLayout.requestLayout()
        }
    }

}
