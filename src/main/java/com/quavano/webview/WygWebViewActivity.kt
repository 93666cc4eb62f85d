/*
 * Hosts an H5 page inside an AgentWeb WebView and connects it to native features such as identity
 * checks, sharing, tenant switching, file preview and download, maps and photo picking. initView
 * tags the start URL with a history marker, reads the hideNav and title query parameters, writes
 * the token cookie, builds the WebView and injects two JavaScript objects. Page requests arrive as
 * EventBus WebBusMessage events and are dispatched by type in onMessageEvent. Results go back
 * through callJsByPhone(toH5Message(...)), either directly or from the LiveData observers that
 * refresh() registers. Back handling uses the history marker and an injected pushState entry to
 * decide between going back in the page and closing the screen.
 */
package com.quavano.webview

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.model.base.BaseMapAddress
import com.quavano.model.enterprise.body.WeixinReq
import com.quavano.model.file.FileEntity
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.model.personal.Tenant
import com.quavano.model.personal.event.MessageEvent
import com.quavano.model.webview.WygWebData
import com.quavano.module.base.BaseActivity
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.dialog.WebViewBottomDialog
import com.quavano.module.dialog.WebViewDialog
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.permission.GrantStoragePermissionContract
import com.quavano.module.util.FetchDownloadUtil
import com.quavano.module.webview.MobilePhoneAppInterface
import com.quavano.open.OpenCertifyUtils
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.share.ShareChannel
import com.quavano.share.model.WebShareInfo
import com.quavano.share.model.WygShareInfo
import com.quavano.share.model.toWygShareInfo
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setDebouncedClickListener
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import com.quavano.webview.databinding.ActivityWygWebViewBinding
import com.quavano.webview.view.EntChooseBottomDialog
import com.quavano.workbench.view.WorkBenchFragmentHeaderLayout
import app.common.MediaFiles
import app.image.BitmapLoader
import imaging.ImageSaver
import java.io.File
import app.web.bridge.WebBridge
import util.JsonUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.media2.MediaPicker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import app.prefs.AppPrefs
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import app.routes.Routes
import app.routes.WorkbenchRoutes
import app.jump.SchemeRouter
import app.share.ShareHelper
import app.webbridge.WebBusMessage
import app.webbridge.callJsByPhone
import app.webbridge.toH5Message
import app.webbridge.toPhotoJson
import java.net.URLEncoder

/**
 * H5 容器页面，负责 H5 与原生之间的交互
 */

private const val HISTORY_EMPTY_FINGERPRINT = "history_empty001"

@Route(path = "/webview/agentWebViewActivity")
class WygWebViewActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    /**
     * Bound in initView, so any handler that touches the toolbar or header before initView has run
     * would fail on this lateinit.
     */
    private lateinit var binding: ActivityWygWebViewBinding

    /**
     * Kept across FUN_OPEN_CODE_OPERA messages, so a second code that arrives while the dialog is
     * showing reloads that dialog instead of stacking a new one.
     */
    private var bottomDialog: WebViewBottomDialog? = null
    /**
     * Plays the same role as bottomDialog for codes whose type digit is not "1".
     */
    private var webViewDialog3: WebViewDialog? = null

    /**
     * Replaced on every showDownloadDialog call, so it only ever refers to the most recent dialog.
     */
    private var downloadDialog: DownloadDialog? = null

    /**
     * filePath, fileName and fileExtension are written by FUN_FILE_PREVIEW and FUN_DOWNLOAD_FILE.
     * They are read later by the changePathResultView observer and by startDownload, so they
     * describe the last file the page asked about.
     */
    private var filePath: String = ""
    private var fileName: String = ""
    private var fileExtension: String = ""
    private val viewModel by viewModels<EnterpriseViewModel>()
    /**
     * Copied from the preview request into the FileEntity that the preview screen receives.
     */
    private var supportDownload: Boolean = false
    /**
     * Kept as a field rather than passed as an argument because detailBase64 can run again after
     * the permission is granted (request code 2) and then needs the same image data.
     */
    private var base64Image: String? = ""

    /**
     * Injected route argument. initView rewrites it with the history marker, and reload and the
     * user-info observer load this rewritten value again.
     */
    @JvmField
    @Autowired
    var url: String = ""
    /**
     * Built in initView. Most callbacks check isInitialized first because events and lifecycle
     * calls can arrive before the WebView exists.
     */
    private lateinit var mAgentWeb: AgentWeb

    /**
     * Set to the current user token in reload and in the user-info observer.
     */
    private lateinit var mToken: String

    /**
     * Injects the ARouter arguments and registers the storage-permission contract. AndroidX
     * requires registerForActivityResult to be called before the activity is started, and
     * FUN_DOWNLOAD_FILE later launches this launcher. A grant leads to startDownload, which asks
     * for a second permission; a denial only shows a toast.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)

        // 注册存储权限申请
        permissionLauncher = registerForActivityResult(
            GrantStoragePermissionContract()
        ) { isGranted ->
            if (isGranted) {
                // 权限已授予，可以开始下载
                startDownload()
            } else {
                // 权限被拒绝，显示提示信息
                ToastUtils.showShort(R.string.base_rationale_permission_storage_open_tips)
            }
        }
    }

    /**
     * Appended to the start URL as a bare query item. onPageFinished removes it to get the clean
     * address for pushState, and onBackPressed looks for it in the previous history entry to
     * recognise the first page.
     */
    private var historyMarker = HISTORY_EMPTY_FINGERPRINT
    /**
     * Set from the title query parameter and then replaced by every title the page reports.
     */
    private var pageTitle: String = ""
    /**
     * Typed for a contract that takes no input, so it is always launched with null.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Void?>


    /**
     * Order matters here: the marker is added before the query parameters are read, and the
     * cookies are cleared and the token written before go(url), so the first request already
     * carries the token. The JavaScript objects are added after the load has started.
     */
    override fun initView(rootView: View) {
        binding = ActivityWygWebViewBinding.bind(rootView)

        // 给URL添加历史空标记，用于返回时识别初始页面
        // 已有 ? 时用 & 拼接，否则用 ?
        val separator = if (url.contains("?").booleanOrFalse) "&" else "?"

        url = "$url$separator$historyMarker"
        // 应用URL参数
        applyUrlParams()

        // The toolbar back arrow uses the same history rules as the hardware key, while the left
        // text closes the screen without looking at history. Both ignore repeat taps within 1000
        // ms.
        binding.toolbarBack.setDebouncedClickListener(1000L) { onBackPressed() }
        binding.toolbarLeftText.setDebouncedClickListener(1000L) { finish() }

        // Asking for the enterprise list is enough to open the chooser, because the tenantsView
        // observer calls showEntChooseDialog when the list arrives.
        binding.headerLayout.setOnSwitchTenantClickListener(object :
            WorkBenchFragmentHeaderLayout.SwitchTenantClickListener {
            override fun onSwitchTenant() {
                viewModel.getEnterpriseList()
            }
        })

        // 初始化WebView
        AgentWebConfig.removeAllCookies()
        // Runs before mAgentWeb exists, so the third-party-cookie step inside syncTokenCookie is
        // skipped on this first call.
        syncTokenCookie(getUserToken(), ".portal.example")


        // The WebView fills the web_layout container and uses the chrome and view clients declared
        // below. DERECT makes links open in this same WebView.
        mAgentWeb = AgentWeb.with(this@WygWebViewActivity)
            .setAgentWebParent(
                findViewById<ViewGroup>(R.id.web_layout),
                -1,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator(-1, 3)
            .setWebChromeClient(webChromeClient)
            .setWebViewClient(webViewClient)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .createAgentWeb()
            .ready()
            .go(url)


        // 配置WebView设置
        mAgentWeb.agentWebSettings.webSettings.apply {
            // Scripts and DOM storage are needed by the H5 bridge, while file URLs may not read
            // other file or remote content.
            javaScriptEnabled = true
            domStorageEnabled = true
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
        }
        logE("网页: url：" + url)
        // 在UserAgent后追加App版本标识
        mAgentWeb.agentWebSettings.webSettings.apply {
            // The app tag is appended directly to the existing user agent with no separator,
            // giving "...<old agent>PortalApp/<version name>".
            userAgentString = mAgentWeb.agentWebSettings.webSettings.userAgentString +
                    "PortalApp/" + com.blankj.utilcode.util.AppUtils.getAppVersionName()
        }

        // Page scripts reach these two objects under the names "webkit" and "nativeApp". Both
        // receive the activity and mAgentWeb.
        mAgentWeb.jsInterfaceHolder
            .addJavaObject(
                "webkit",
                MobilePhoneAppInterface(
                    this@WygWebViewActivity,
                    mAgentWeb
                )
            )

        // 注入 JavaScript 接口
        mAgentWeb.jsInterfaceHolder.addJavaObject(
            "nativeApp",
            WebBridge(this, mAgentWeb)
        )

    }

    /**
     * Sets white status and navigation bars with dark status-bar text, fits content to the system
     * windows and turns on keyboard handling for the input fields of the H5 page.
     */
    override fun onPrepareData() {
        super.onPrepareData()
        com.gyf.immersionbar.ImmersionBar.with(this)
                .keyboardEnable(true).keyboardMode(16)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .init()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wyg_web_view
    }

    /**
     * Observers are registered only from here, so tenant, user-info and file-path results reach
     * the page only after refresh has run.
     */
    override fun refresh() {
        initLiveData()
    }


    /**
     * Forwards results to UMShareAPI so the WeChat authorisation started by FUN_WX_AUTH can
     * finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val umShareAPI = UMShareAPI.get(this@WygWebViewActivity)
        umShareAPI.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds the last URL that reached 100% progress, so the history script runs once for each
     * distinct finished address.
     */
    private var lastUrl: String = ""

    /**
     * Page titles overwrite the toolbar text, including any title set earlier from the query
     * parameter.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String) {
            super.onReceivedTitle(view, title)
            pageTitle = title
            binding.toolbarTitle.text = title
        }
    }

    /**
     * 添加监听事件
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            logE("onPageFinished: $url--${view?.progress}")
            view?.let { view ->
                if (view.progress == 100 && url != lastUrl) {
                    lastUrl = url ?: ""
                    // 去掉历史空标记后的URL
                    val cleanUrl = url?.replace(historyMarker, "")

                    // 给初始页面添加一个历史记录，确保canGoBack()返回true
                    view.loadUrl(
                        "javascript:(function(){ if (history.length <= 1) { history.pushState({url: '$cleanUrl', timestamp: Date.now()}, '', '$cleanUrl'); } })()"
                    )
                    logE("onPageFinished: finish")
                }
            }
        }

        /**
         * 页面开始加载时同步token到Cookie
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Writes the token cookie again before each page load, so navigations inside the
            // WebView use the current token even after a tenant or user change.
            syncTokenCookie(getUserToken(), ".portal.example")
            logE("onPageStarted: ")
            super.onPageStarted(view, url, favicon)
        }

        // Every navigation the page starts brings the toolbar back unless the page hid it with
        // FUN_HIDE_NAV. The hideNav query parameter alone does not set navHidden. The return value
        // comes from AgentWeb's default client.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            logE("shouldOverrideUrlLoading: ${view?.url}--${request?.url}")
            logE("hideNav4: $navHidden")
            if (!navHidden) {
                binding.toolbarLayout.setVisible()
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Registered when the activity is constructed, so a certification started by FUN_FACE,
     * FUN_FACE_ONLY or either silent check posts its triple back as FUN_FACE_RESULT.
     * onMessageEvent then forwards that result to the page.
     */
    init {
        // 认证结果通过事件总线交给H5
        OpenCertifyUtils.getInstance().registerResultCallback(this) { (result, certifyId, message) ->
            EventBus.getDefault().post(WebBusMessage("FUN_FACE_RESULT", Triple(result, certifyId, message)))
        }
    }

    /**
     * Set to -1 when no download is being tracked. startDownload stores the id it gets back, and
     * the dialog cancel button cancels that task and resets the id to -1.
     */
    private var downloadTaskId: Int = -1

    /**
     * 物理返回键：上一页是带历史空标记的初始页或与当前页同地址的伪历史记录时，
     * 直接退出当前页面，否则返回上一个H5页面
     */
    override fun onBackPressed() {
        // Without a WebView this falls straight through to super, which closes the screen.
        // Otherwise it reads the back/forward list to compare the current entry with the one
        // before it.
        if (::mAgentWeb.isInitialized) {
            val webBackForwardList = mAgentWeb.webCreator.webView.copyBackForwardList()
            val size = webBackForwardList.size
            //当前页面的Index
            val currentIndex = webBackForwardList.currentIndex
            logE("onBackPressed: $currentIndex")
            // 打印完整历史记录（调试用）
            for (i in 0 until size) {
                val item = webBackForwardList.getItemAtIndex(i)
                Log.d("WebViewHistory", "Index $i: ${item?.title} - ${item?.url}")
            }

            // 分别设置默认值为空
            var secondLastUrl: String = ""
            var currentUrl: String = ""
            var lastPageTitle: String? = null

            // At index 0 there is no previous entry, so secondLastUrl stays empty and neither
            // closing rule can match.
            if (currentIndex > 0) {
                secondLastUrl = webBackForwardList.getItemAtIndex(currentIndex - 1)?.url ?: ""
                lastPageTitle =
                    webBackForwardList.getItemAtIndex(currentIndex - 1)?.title
            }

            currentUrl = webBackForwardList.getItemAtIndex(currentIndex)?.url ?: ""

            val currentPageTitle = webBackForwardList.getItemAtIndex(currentIndex)?.title
            // 情况1：上一页是历史空标记页，且与当前页地址不同
            if (secondLastUrl.isNotEmpty() && secondLastUrl.contains(historyMarker)) {
                // Only the part before '#' is compared. If the marked start page and the current
                // entry differ there and the current entry is the second one, the screen closes
                // instead of going back to the marked start page.
                val secondLastBase = stripFragment(secondLastUrl)
                val currentBase = stripFragment(currentUrl)
                if (secondLastBase != currentBase && currentIndex == 1) {
                    finish()
                    return
                }
            }
            // 情况2：上一页和当前页去掉query参数后一致，说明是伪历史记录
            if (secondLastUrl.isNotEmpty() &&
                stripQuery(secondLastUrl) == stripQuery(currentUrl) &&
                currentIndex == 1
            ) {
                finish()
                return
            }

            // If AgentWeb handles the back step itself, nothing more is done. Otherwise the
            // WebView history is tried, and only then does super close the screen.
            if (mAgentWeb.back()) {
                return
            }

            if (mAgentWeb.webCreator.webView.canGoBack()) {
                mAgentWeb.webCreator.webView.goBack()
                return
            }

        }
        super.onBackPressed()
    }

    /**
     * WebView teardown and history clearing run before super. Other screens learn of the close
     * from the empty-string event on EVENT_WYG_WEBVIEW_CLOSE.
     */
    override fun onDestroy() {

        if (::mAgentWeb.isInitialized) { // 检查是否已初始化
            mAgentWeb.webLifeCycle.onDestroy()
            mAgentWeb.webCreator.webView.clearHistory()
        }
        // 通知其他页面当前WebView已关闭
        LiveEventBus.get<String>("EVENT_WYG_WEBVIEW_CLOSE").post("")

        // UMShareAPI is released only when the privacy agreement flag is set.
        if (AppPrefs.SettingsPrefs.agreePrivacy) {
            UMShareAPI.get(this@WygWebViewActivity).release()
        }

        super.onDestroy()
    }


    /**
     * 返回键事件监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back event goes through the history rules. Repeat events while the key is
        // held, and all other keys, go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The page is told it is disappearing before the WebView lifecycle is paused.
     */
    override fun onPause() {
        if (::mAgentWeb.isInitialized) {
            // The empty WygWebData and the empty payload are wrapped by toH5Message under the
            // FUN_VIEW_DID_DISAPPEAR type.
            mAgentWeb.callJsByPhone(toH5Message(WygWebData<Any?>(), "FUN_VIEW_DID_DISAPPEAR", ""))
            mAgentWeb.webLifeCycle.onPause()
        }
        super.onPause()

    }

    /**
     * The WebView is resumed first and then told FUN_VIEW_DID_APPEAR, the reverse of the order in
     * onPause.
     */
    override fun onResume() {

        logE("onResume: ")

        if (::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle?.onResume()
            mAgentWeb.callJsByPhone(
                toH5Message(
                    WygWebData<Any?>(),
                    "FUN_VIEW_DID_APPEAR",
                    ""
                )
            )
        }

        logE("hideNav: $navHidden")
        // Hides the toolbar again if the page asked for that before the screen was paused.
        if (navHidden) {
            binding.toolbarLayout.setGone()
        }
        super.onResume()

    }

    /**
     * Logs at error level under the class name from BaseActivity.
     */
    private fun logE(message: String) {
        Log.e(className, message)
    }

    private fun getUserToken(): String {
        return WygUserManager.getInstance().getToken()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this@WygWebViewActivity
        )
    }

    /**
     * Set only by FUN_HIDE_NAV and FUN_SHOW_NAV; onResume and shouldOverrideUrlLoading read it.
     */
    private var navHidden = false

    /**
     * Grants need no work here because detailBase64 is re-run through its annotation.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * A plain denial does nothing. After a permanent denial, a dialog is shown, and accepting it
     * opens this app's system settings page.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this@WygWebViewActivity, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(
                this@WygWebViewActivity,
                perms
            ) { ok: Boolean ->
                if (ok) {
                    // 跳转到应用详情页手动开启权限
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(Uri.fromParts("package", packageName, null))
                    startActivity(intent)
                }
            }
        }
    }


    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    // 处理 JS 消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: WebBusMessage<Any>) {
        // Every type is ignored until mAgentWeb exists, including types such as FUN_CLOSE that do
        // not use the WebView.
        com.blankj.utilcode.util.LogUtils.e(className, "message type is 999")
        if (::mAgentWeb.isInitialized) {

            com.blankj.utilcode.util.LogUtils.e(className, "message type is ${message.messageType}")
            when (message.messageType) {
                // 左上角点击返回按钮
                "FUN_BACK" -> {
                    // Unlike the hardware back key, the page back request never closes the screen;
                    // it only goes back when there is history to go to.
                    if (mAgentWeb.back()) {
                        return
                    }
                    if (mAgentWeb.webCreator.webView.canGoBack()) {
                        mAgentWeb.webCreator.webView.goBack()
                    }
                }

                "FUN_FACE" -> {//本地部分身份信息认证

                    (message.data as? JSONObject)?.let {
                        // A missing "type" means a legal-person check; only the exact value
                        // "person" selects the personal check. The result returns through the
                        // callback registered in init.
                        val name = it.getString("name")
                        val code = it.getString("idNo")
                        val type = it.getString("type") ?: "enterprise" // 默认为企业认证
                        // 根据type参数选择不同的认证方法
                        if (type == "person") {
                            // 个人证书
                            OpenCertifyUtils.getInstance().certifyPersonSilently(name, code)
                        } else {
                            // 企业证书
                            OpenCertifyUtils.getInstance().certifyLegalSilently(name, code)
                        }

                    }
                }

                "FUN_PUSH" -> {
                    // {'router': '/mine/aboutUs', 'replace': true}
                    (message.data as? JSONObject)?.let {
                        // "replace" defaults to false when absent.
                        val pushUrl = it.getString("router")
                        val replace = it.getBoolean("replace") ?: false
                        SchemeRouter.open(this@WygWebViewActivity, pushUrl)
                        if (replace) {
                            // When "replace" is set, this screen closes 500 ms after the route is
                            // opened, so the new screen comes up before this one goes away.
                            MainScope().launch {
                                delay(500)
                                finish()
                            }
                        }
                    }
                }

                "FUN_FILE_PREVIEW" -> {
                    (message.data as? JSONObject)?.let {
                        // An empty or missing URL is ignored. Otherwise the fields are stored and
                        // the ViewModel asks for path rewrites, and the changePathResultView
                        // observer opens the preview with these stored fields.
                        val originalUrl = it.getString("url")
                        val fileName = it.getString("name")
                        val supportDownload = it.getBoolean("supportDownload") ?: false
                        if (!originalUrl.isNullOrEmpty()) {
                            val extension = originalUrl.split(".").last()
                            this.fileExtension = extension
                            this.filePath = originalUrl
                            this.fileName = fileName
                            this.supportDownload = supportDownload
                            logE("onMessageEvent: $filePath---$fileName---$fileExtension--${supportDownload}")

                            viewModel.getChangeFilePath()
                        }
                    }
                }


                "FUN_SWITCH_ENT" -> {
                    // The payload is read with toString(). If it differs from the tenant id cached
                    // for the user, a switch starts. An empty value answers false at once, and the
                    // current tenant's id answers true at once.
                    val orgId = message.data.toString()
                    val cacheOrgId = WygUserManager.getInstance().getUserInfo()?.tenant?.tenantId ?: ""
                    if (orgId.isNotEmpty() && orgId != cacheOrgId) {
                        // The pre-switch tenant is recorded only while the cache is empty, so a
                        // chain of switches A→B→C keeps A.
                        if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) {
                            AppPrefs.ChatPrefs.switchTenantCache = cacheOrgId
                        }
                        // The reply comes later: true from the tenant LiveData observer, or false
                        // from switchFailedView.
                        viewModel.switchTenant(orgId)
                    } else if (orgId.isEmpty()) {
                        if (::mAgentWeb.isInitialized) {
                            val pair3 = JSONObject().apply {
                                put("result", false)
                            }
                            mAgentWeb.callJsByPhone(
                                toH5Message(
                                    WygWebData<Any?>(),
                                    "FUN_SWITCH_ENT",
                                    pair3
                                )
                            )
                        }

                    } else {
                        if (::mAgentWeb.isInitialized) {
                            val pair3 = JSONObject().apply {
                                put("result", true)
                            }
                            mAgentWeb.callJsByPhone(
                                toH5Message(
                                    WygWebData<Any?>(),
                                    "FUN_SWITCH_ENT",
                                    pair3
                                )
                            )
                        }
                    }
                }

                "FUN_HIDE_NAV" -> { // 隐藏导航栏
                    // The flag keeps the toolbar hidden across onResume and in-page navigations
                    // until FUN_SHOW_NAV.
                    navHidden = true
                    logE("hideNav1: $navHidden")
                    binding.toolbarLayout.setGone()
                }

                "FUN_CLOSE" -> {
                    finish()
                }

                "FUN_ERROR" -> {
                    (message.data as? JSONObject)?.let {
                        // Sends the received JSON back to the page unchanged under FUN_ERROR.
                        mAgentWeb.callJsByPhone(toH5Message(WygWebData<Any?>(), "FUN_ERROR", it))
                    }
                }

                //微信授权
                "FUN_WX_AUTH" -> {
                    // The share config is set before the request so that getting WeChat user info
                    // goes through authorisation.
                    val shareConfig = UMShareConfig()
                    shareConfig.isNeedAuthOnGetUserInfo(true)
                    UMShareAPI.get(this@WygWebViewActivity).setShareConfig(shareConfig)
                    UMShareAPI.get(this@WygWebViewActivity)
                        .getPlatformInfo(
                            this@WygWebViewActivity,
                            SHARE_MEDIA.WEIXIN,
                            object : UMAuthListener {
                                override fun onStart(share_media: SHARE_MEDIA?) {
                                    logE("onStart: 111" + share_media)
                                }

                                override fun onComplete(
                                    share_media: SHARE_MEDIA?,
                                    i: Int,
                                    map: Map<String, String>?
                                ) {
                                    logE("onStart: 22222")
                                    // 授权成功后绑定微信
                                    if (map?.get("openid").isNullOrEmpty().not()) {
                                        // Only a non-empty openid is sent for checking. Its result
                                        // reaches the page through weixinCheckView and
                                        // notifyWxAuthResult.
                                        viewModel.checkWeixin(WeixinReq(map?.get("openid")!!))
                                    }

                                }

                                override fun onError(
                                    share_media: SHARE_MEDIA?,
                                    i: Int,
                                    throwable: Throwable?
                                ) {
                                    ToastUtils.showShort("微信授权失败")
                                    // Errors answer false. A cancel, or a completion without an
                                    // openid, sends no answer.
                                    notifyWxAuthResult(false)
                                    logE("onStart: 3333")
                                }

                                override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
                                    logE("onStart: 4444")
                                }
                            })
                }
                //开门授权
                "FUN_OPEN_CODE_OPERA" -> {
                    (message.data as? JSONObject)?.let {
                        val originalUrl = it.getString("code")
                        // 以2401开头，第5位表示弹窗类型，之后为参数
                        if (originalUrl.startsWith("2401") && originalUrl.length > 4) {
                            // The code layout is "2401", then one type digit, then the parameter.
                            // Example: "24011abc" gives type "1" and parameter "abc" for the
                            // bottom sheet, while "24010abc" opens the full dialog with "abc".
                            val code = originalUrl.substring(5, originalUrl.length)
                            val open = originalUrl.substring(4, 5)
                            if (open == "1") {
                                // A new dialog is built only when none is showing. Its dismiss
                                // reloads this page so the token is refreshed.
                                if (!bottomDialog?.dialog?.isShowing.booleanOrFalse) {
                                    bottomDialog = WebViewBottomDialog(
                                        0,
                                        "",
                                        buildWebViewUrl(code),
                                        object : WebViewBottomDialog.DismissCallback {
                                            override fun onDismiss() {
                                                //重新加载用户token
                                                this@WygWebViewActivity.reload()
                                            }
                                        })
                                }
                                // A newly built dialog is shown; a dialog already on screen only
                                // reloads with the URL for the new code.
                                if (!bottomDialog?.dialog?.isShowing.booleanOrFalse) {
                                    bottomDialog?.show(
                                        supportFragmentManager,
                                        "webview"
                                    )
                                } else {
                                    bottomDialog?.reload(buildWebViewUrl(code))
                                }
                            } else {
                                // Same show-or-reload flow as the bottom sheet, using the
                                // reloadUrl method of WebViewDialog.
                                if (!webViewDialog3?.dialog?.isShowing.booleanOrFalse) {
                                    webViewDialog3 = WebViewDialog(
                                        "",
                                        buildWebViewUrl(code),
                                        object : WebViewDialog.DismissCallback {
                                            override fun onDismiss() {
                                                //重新加载用户token
                                                this@WygWebViewActivity.reload()
                                            }
                                        })
                                }
                                if (!webViewDialog3?.dialog?.isShowing.booleanOrFalse) {
                                    webViewDialog3?.show(
                                        supportFragmentManager,
                                        "webview"
                                    )
                                } else {
                                    webViewDialog3?.reloadUrl(buildWebViewUrl(code))
                                }
                            }

                        }
                    }
                }

                "FUN_SHARE" -> {
                    // Converts the loose payload to WebShareInfo by going through JSON, whatever
                    // map type the page sent.
                    val webInfo = Gson().fromJson(
                        Gson().toJson(message.data),
                        WebShareInfo::class.java
                    )
                    logE("onMessageEvent: ${webInfo}")
                    if (webInfo != null) {
                        // shareType is asserted non-null when the panel is opened.
                        val share_media = webInfo.shareType
                        ShareHelper.create(this@WygWebViewActivity).openSharePanel(share_media!!) { v, itemId ->
                            val isWx =
                                v?.mKeyword == SHARE_MEDIA.WEIXIN.toSnsPlatform().mKeyword
                            val isWxCircle =
                                v?.mKeyword == SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mKeyword
                            // Both WeChat targets share as a mini program; only the channel
                            // differs.
                            if (isWx || isWxCircle) {
                                val channel = if (isWx) ShareChannel.WECHAT else ShareChannel.WECHAT_TIMELINE
                                // 微信渠道以小程序形式分享
                                if (webInfo.jsonContent != null) {
                                    try {
                                        // The first card in cardInfoList supplies title, subtitle,
                                        // link and image. Other fields come from webInfo. Any
                                        // exception here is logged and no share is made.
                                        if (webInfo.jsonContent?.cardInfoList.isNullOrEmpty()
                                                .not()
                                        ) {
                                            val cardInfo = webInfo.jsonContent?.cardInfoList!![0]
                                            ShareHelper.create(this@WygWebViewActivity).shareMiniProgram(
                                                channel,
                                                WygShareInfo(
                                                    webInfo.pageType,
                                                    cardInfo?.title,
                                                    cardInfo?.subTitle,
                                                    cardInfo?.appContentUrl,
                                                    cardInfo?.imageUrl,
                                                    webInfo.base64Image,
                                                    webInfo.userName,
                                                    webInfo.path,
                                                    webInfo.type,
                                                    webInfo.ossUrl
                                                )
                                            )
                                        } else {
                                            // Without cards, toWygShareInfo builds the share data
                                            // from webInfo alone.
                                            ShareHelper.create(this@WygWebViewActivity).shareMiniProgram(
                                                channel,
                                                webInfo.toWygShareInfo()
                                            )
                                        }

                                    } catch (e: Exception) {
                                        logE("onMessageEvent: $e")
                                    }

                                } else {
                                    ShareHelper.create(this@WygWebViewActivity).shareMiniProgram(
                                        channel,
                                        webInfo.toWygShareInfo()
                                    )
                                }
                            } else if (v?.mKeyword == ShareChannel.SOCIAL.name) {
                                // Page type 4 posts plain text and page type 0 posts jsonContent
                                // as JSON. Other page types do nothing.
                                if (webInfo.pageType == 4) {
                                    CircleRoutes.AddTrendRoute.build(
                                        text = webInfo.content
                                    ).navigation()
                                } else if (webInfo.pageType == 0) {
                                    //联系人
                                    CircleRoutes.AddTrendRoute.build(
                                        jsonContent = JsonUtils.toJson(webInfo.jsonContent)
                                    ).navigation()
                                }

                            } else if (v?.mKeyword == ShareChannel.MSG.name) {
                                //IM
                                if (webInfo.pageType == 4) {
                                    // Text forwards as one TEXT chat message from the current IM
                                    // user. Page type 0 passes the JSON card as the fourth
                                    // argument.
                                    ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                                        ArrayList(
                                            mutableListOf(
                                                ImChatMsgModel(
                                                    content = webInfo.content, contentType = MsgContentType.TEXT.name,
                                                    senderId = WygUserManager.getInstance().getImUserId()
                                                )
                                            )
                                        ),
                                        null
                                    ).navigation()
                                } else if (webInfo.pageType == 0) {
                                    ContactRoutes.NewForwardAndShareRoute.buildPostcard(
                                        null, null, null,
                                        JsonUtils.toJson(webInfo.jsonContent)
                                    ).navigation()
                                }
                            } else {
                                if (v?.mKeyword == ShareChannel.PIC_DOWNLOAD.name) {

                                    // Without ossUrl, the image comes from base64Image through the
                                    // same save path as FUN_SAVE_TO_ALBUM. With ossUrl, the bitmap
                                    // is loaded into the hidden downloadImg target and saved when
                                    // ready.
                                    if (webInfo.ossUrl.isNullOrEmpty()) {
                                        base64Image = webInfo.base64Image ?: ""
                                        detailBase64()
                                    } else
                                        BitmapLoader.getInstance().load(this,
                                            webInfo.ossUrl,
                                            object : CustomViewTarget<ImageView, Bitmap>(binding.downloadImg) {
                                                // Clearing and load failure are ignored, so a failed
                                                // load saves nothing and shows nothing.
                                                override fun onResourceCleared(placeholder: Drawable?) {
                                                }

                                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                                }

                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap>?
                                                ) {
                                                    // 保存图片
                                                    ImageSaver.save(
                                                        this@WygWebViewActivity,
                                                        "Share",
                                                        resource
                                                    )
                                                }
                                            })
                                }
                            }
                        }
                    }
                }

                // 实名认证结果
                "FUN_FACE_RESULT" -> {
                    // The payload is cast as the Triple posted by the init callback: result,
                    // certifyId, message.
                    val triple = message.data as Triple<*, *, *>
                    val pair3 = JSONObject().apply {
                        put("result", triple.first)
                        put("certifyId", triple.second)
                        put("message", triple.third)
                    }
                    mAgentWeb.callJsByPhone(
                        toH5Message(
                            WygWebData<Any?>(),
                            "FUN_FACE_RESULT",
                            pair3
                        )
                    )
                }
                //地图导航
                "FUN_MAP_NAVIGATION_NEW" -> {
                    (message.data as? JSONObject)?.let {
                        // The route takes longitude first, then latitude, then name, then address.
                        val lng = it.getDouble("lng")
                        val lat = it.getDouble("lat")
                        val address = it.getString("address")
                        val name = it.getString("name")

                        Routes.MapNavigationRoute.build(lng, lat, name, address)
                            .navigation()
                    }
                }

                "FUN_SET_TITLE" -> {
                    (message.data as? String)?.let {
                        // Only a String payload changes the title.
                        binding.toolbarTitle.text = it
                    }
                }

                "FUN_APPROVE_CENTER" -> { // 打开审批中心
                    WorkbenchRoutes.WaitToDo.build().navigation()
                }

                "FUN_DOWNLOAD_FILE" -> {
                    (message.data as? JSONObject)?.let {
                        // The download target comes from the same fields that preview uses. The
                        // existence check uses MediaFiles.buildFilePath, while startDownload
                        // writes to getUniqueFilePath.
                        val originalUrl = it.getString("url")
                        val fileName = it.getString("name")

                        if (!originalUrl.isNullOrEmpty()) {
                            // Takes the extension from the last dot of the URL, as in the preview
                            // case.
                            val extension = originalUrl.split(".").last()
                            this.fileExtension = extension
                            this.filePath = originalUrl
                            this.fileName = fileName

                            logE("onMessageEvent: $filePath---$fileName---$fileExtension")
                            if (File(
                                    MediaFiles().buildFilePath(
                                        filePath,
                                        fileExtension,
                                        fileName,
                                        ""
                                    )
                                ).exists()
                            ) {
                                // Both confirm buttons launch the storage contract from a
                                // coroutine. The contract's result then goes to startDownload.
                                showDownloadDialog("提示", "该文件已存在，是否确定重新下载？", false, true, true, "确定") {
                                    MainScope().launch {
                                        permissionLauncher.launch(null)
                                    }
                                }
                                // Returning here keeps the second dialog from opening as well.
                                return
                            }
                            showDownloadDialog("提示", "是否确定立即下载该文件", false, true, true, "确定") {
                                MainScope().launch {
                                    permissionLauncher.launch(null)
                                }
                            }

                        }
                    }

                }

                "FUN_FACE_ONLY" -> {
                    (message.data as? JSONObject)?.let {
                        // Runs the certification-only check; the result returns as FUN_FACE_RESULT
                        // like the other checks.
                        val name = it.getString("name")
                        val code = it.getString("idNo")
                        OpenCertifyUtils.getInstance().certifyOnlySilently(name, code)
                    }
                }

                // 显示导航栏
                "FUN_SHOW_NAV" -> {
                    // Clears the flag so that onResume no longer hides the toolbar.
                    navHidden = false
                    logE("hideNav2: $navHidden")

                    binding.toolbarLayout.setVisible()
                }

                // 打开企业切换弹窗
                "FUN_SWITCH_ENTERPRISE_SHEET" -> {
                    // Has the same effect as the header's switch-tenant action.
                    viewModel.getEnterpriseList()
                }

                // 打开地图选点
                "FUN_SHOW_AMAP_POI" -> {
                    (message.data as? JSONObject)?.let {
                        // The map picker's address comes back to the page from the
                        // MAP_ADDRESS_RESULT branch of the MessageEvent handler under this same
                        // type.
                        val scope = it.getInteger("scope")
                        val lng = it.getDouble("lng")
                        val lat = it.getDouble("lat")
                        val address = it.getString("address")
                        val canDrag = it.getBoolean("canDrag")

                        Routes.MapSearchRoute.build(scope, lng, lat, address, canDrag)
                            .navigation()
                    }
                }
                //保存图片
                "FUN_SAVE_TO_ALBUM" -> {
                    // The payload is cast directly as String; an empty string saves nothing.
                    val base64String = message.data as String
                    base64Image = base64String
                    if (base64Image?.isNotEmpty() == true) {
                        detailBase64()
                    }
                }

                //使用相机拍照
                "FUN_USE_CAMERA_PHOTO" -> {
                    // The payload is the maximum number of items to pick.
                    val maxCount = message.data as Int
                    MediaPicker.pickMedia(
                        this,
                        maxCount,
                        object : MediaPicker.MediaSelectCallback {
                            override fun onResult(localMedis: ArrayList<LocalMedia>) {
                                com.blankj.utilcode.util.LogUtils.e(className, " list size is ${localMedis.size}")
                                // Each picked item becomes one entry built by toPhotoJson, in the
                                // order the picker returns them. The whole list is sent back under
                                // FUN_USE_CAMERA_PHOTO.
                                val jsonArray = ArrayList<Any?>().apply {
                                    localMedis.forEach {
                                        this.add(
                                            toPhotoJson(
                                                it.path,
                                                it.realPath,
                                                it.originalPath,
                                                it.width,
                                                it.height,
                                                it.size,
                                                it.fileName,
                                                it.dateAddedTime
                                            )
                                        )
                                    }
                                }

                                mAgentWeb.callJsByPhone(
                                    toH5Message(
                                        WygWebData<Any?>(),
                                        "FUN_USE_CAMERA_PHOTO",
                                        jsonArray
                                    )
                                )
                            }
                        }
                    )
                }

                else -> {
                }
            }
        }
    }

    // 处理原生页面回传的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Native screens report back through MessageEvent; nothing happens before the WebView
        // exists.
        if (::mAgentWeb.isInitialized) {
            com.blankj.utilcode.util.LogUtils.e(className, "MessageEvent type is ${event.type}")
            when (event.type) {
                // 地址选择结果
                "MAP_ADDRESS_RESULT" -> {
                    logE("onMessageEvent: FUN_SHOW_AMAP_POI")
                    // event.data is parsed as a BaseMapAddress JSON string and sent to the page as
                    // the answer to FUN_SHOW_AMAP_POI.
                    val json = event.data
                    val address =
                        Gson().fromJson(json, BaseMapAddress::class.java)
                    val webData = WygWebData<Any?>()

                    mAgentWeb.callJsByPhone(toH5Message(webData, "FUN_SHOW_AMAP_POI", address))
                }

                //动态修改标题
                "SET_WEBVIEW_RESULT" -> {
                    (event.data as? String)?.let {
                        // Changes the toolbar title for a String payload, as FUN_SET_TITLE does.
                        binding.toolbarTitle.text = it
                    }
                }

                else -> {}
            }
        }
    }

    // 处理登出通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(logOut: String) {
        // EventBus delivers every posted String here, but only "LOGOUT" has an effect.
        logE("onMessageEvent:33333333333333 ")
        if (TextUtils.equals(logOut, "LOGOUT")) {
            if (::mAgentWeb.isInitialized) {
                // The page is told first, then all cookies are cleared and the screen closes. None
                // of this happens if the WebView was never built.
                mAgentWeb.callJsByPhone(
                    toH5Message(WygWebData<Any>(), "FUN_LOGOUT", JSONObject())
                )
                AgentWebConfig.removeAllCookies()
                finish()
                com.blankj.utilcode.util.LogUtils.e(className, "webview removeAllCookies")
            }
        }
    }

    fun initLiveData() {

        // A failed tenant switch answers FUN_SWITCH_ENT with false.
        viewModel.switchFailedView.observe(this) {
            if (::mAgentWeb.isInitialized) {
                val pair3 = JSONObject().apply {
                    put("result", false)
                }
                mAgentWeb.callJsByPhone(
                    toH5Message(
                        WygWebData<Any?>(),
                        "FUN_SWITCH_ENT",
                        pair3
                    )
                )
            }
        }

        // An empty tenant list shows nothing.
        viewModel.tenantsView.observe(this) { showEntChooseDialog(it) }

        // The WeChat binding check result is passed to the page unchanged as FUN_WX_AUTH.
        viewModel.weixinCheckView.observe(this@WygWebViewActivity) { notifyWxAuthResult(it) }

        // Null tenants are skipped. Every non-null value updates the header and tells the page the
        // switch succeeded, including the current value that LiveData delivers as soon as
        // observing starts.
        WygUserManager.getInstance().getTenantLiveData()?.observe(this) { tenant ->
            tenant ?: return@observe
            binding.headerLayout.updateTenant(tenant)
            // 通知H5企业切换成功
            if (::mAgentWeb.isInitialized) {
                val pair3 = JSONObject().apply {
                    put("result", true)
                }
                mAgentWeb.callJsByPhone(
                    toH5Message(
                        WygWebData<Any?>(),
                        "FUN_SWITCH_ENT",
                        pair3
                    )
                )
            }
        }
        // The header updates even for null. A non-null user refreshes the cookies and reloads the
        // page in the same way as reload(), without stopping a load first. mAgentWeb is not
        // checked here, so initView must already have run.
        WygUserManager.getInstance().getUserInfoLiveData()?.observe(this@WygWebViewActivity) { userInfo ->
            binding.headerLayout.updateUserInfo(userInfo)
            // 获取用户信息成功后刷新页面
            if (userInfo != null) {
                mToken = getUserToken()
                logE("网页，刷新用户")
                AgentWebConfig.removeSessionCookies()
                syncTokenCookie(getUserToken(), ".portal.example")
                // When a page is already shown, its address is sent as the Referer of the new load
                // of url.
                if (!mAgentWeb.webCreator.webView.url.isNullOrEmpty()) {
                    val headers = HashMap<String, String>()
                    headers["Referer"] = mAgentWeb.webCreator.webView.url
                    mAgentWeb.urlLoader.loadUrl(url, headers)
                } else {
                    mAgentWeb.urlLoader.loadUrl(url)
                }
                // Reloads the current page 150 ms after the load request.
                MainScope().launch {
                    delay(150)
                    mAgentWeb.webCreator.webView.reload()
                }
            }
        }
        // A non-null response with a stored path rewrites the path before preview. Otherwise the
        // stored path is used as it is.
        viewModel.changePathResultView.observe(this) { resp ->
            if (resp != null && filePath.isNotEmpty()) {
                // 替换为可访问的文件地址后在线预览
                var previewPath = filePath
                resp.fileUrls?.let { fileUrls ->
                    for (pathResp in fileUrls) {
                        if (!pathResp.older.isNullOrEmpty() && previewPath.indexOf(pathResp.older ?: "") != -1) {
                            previewPath = previewPath.replace(pathResp.older ?: "", pathResp.newer ?: "")
                        }
                    }
                }
                // The address is URL-encoded so it can travel as the furl parameter of the online
                // preview service.
                SchemeRouter.openFile(
                    this,
                    "https://ow365.cn/?i=YOUR_OW365_ID&ssl=1&n=7&furl=" + URLEncoder.encode(previewPath, "UTF-8"),
                    FileEntity(filePath, fileExtension, fileName, null, null, supportDownload)
                )
            } else {
                SchemeRouter.openFile(
                    this,
                    "https://ow365.cn/?i=YOUR_OW365_ID&ssl=1&n=7&furl=" + URLEncoder.encode(filePath, "UTF-8"),
                    FileEntity(filePath, fileExtension, fileName, null, null, supportDownload)
                )
            }
        }
    }

    // 同步Token到Cookie
    fun syncTokenCookie(token: String, domain: String) {
        try {
            val cookieManager = CookieManager.getInstance().apply {
                setAcceptCookie(true)
                val tokenCookie = buildTokenCookie(token, domain)
                val domain1 = domain.substring(1) // 移除点前缀
                AgentWebConfig.syncCookie("https://$domain1", tokenCookie)

                // flush persists the cookie. Third-party cookies are enabled only once the WebView
                // exists, so this part takes effect on calls after initView, such as
                // onPageStarted.
                flush()
                if (::mAgentWeb.isInitialized) {
                    setAcceptThirdPartyCookies(mAgentWeb.webCreator.webView, true)
                }
            }
        } catch (e: Exception) {
            Log.e("CookieSync", "同步Token到Cookie失败", e)
        }
    }

    // 辅助方法：检查Cookie中是否已有token
    fun hasTokenCookie(domain: String): Boolean {
        // Takes the domain without the leading dot, unlike syncTokenCookie.
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie("https://$domain")
        // Returns true when any cookie for that origin contains "token=", and false when there are
        // no cookies.
        return cookies?.contains("token=") == true
    }

    // 构建Token Cookie
    private fun buildTokenCookie(token: String, domain: String): String {
        // Example: token "t1" and domain ".host" give "token=t1; Domain=.host; Path=/; Secure;
        // SameSite=None" on API 24 and later. A domain without a leading dot omits Secure.
        return StringBuilder().apply {
            append("token=$token")
            append("; Domain=$domain")
            append("; Path=/")
            if (domain.startsWith(".")) {
                append("; Secure")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                append("; SameSite=None")
            }
        }.toString()
    }

    // 工具方法：去掉URL的查询参数部分
    private fun stripQuery(url: String): String {
        val queryIndex = url.indexOf('?')
        return if (queryIndex != -1) url.substring(0, queryIndex) else url
    }

    // 工具方法：去掉URL的片段部分
    private fun stripFragment(url: String): String {
        val fragmentIndex = url.indexOf('#')
        return if (fragmentIndex != -1) url.substring(0, fragmentIndex) else url
    }

    // 从URL获取查询参数，不存在时返回null
    private fun getQueryParam(uri: Uri, queryKey: String): String? {
        return try {
            // A missing parameter makes !! throw, which the catch turns into null after printing
            // the stack trace. A parameter present with an empty value returns "".
            uri.getQueryParameter(queryKey)!!
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun getBooleanQueryParam(uri: Uri, queryKey: String): Boolean? {
        // A missing or empty value returns null. Otherwise the result is true only for "true" in
        // any letter case, so "1" or "yes" gives false.
        try {
            val queryParam = uri.getQueryParameter(queryKey)
            if (!queryParam.isNullOrEmpty()) {
                val queryValue = uri.getQueryParameter(queryKey)
                return queryValue!!.toBoolean()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    // 应用URL中的参数
    private fun applyUrlParams() {
        // Runs on the marked URL. The marker has no "=", so it reads as a parameter name with no
        // value and does not affect hideNav or title.
        if (url.isEmpty()) return
        val uri = Uri.parse(url)
        // Only sets visibility; navHidden stays false, so a later navigation can show the toolbar
        // again.
        val hideNav = getBooleanQueryParam(uri, "hideNav")
        hideNav?.let {
            logE("hideNav3: $it")
            binding.toolbarLayout.visibility = if (it) View.GONE else View.VISIBLE
        }
        // An empty title leaves the toolbar unchanged.
        val getTitle = getQueryParam(uri, "title")
        getTitle?.let { title ->
            if (title.isNotEmpty()) {
                pageTitle = title
                binding.toolbarTitle.text = title
            }
        }
    }

    //重新加载页面
    private fun reload() {
        // Called when an open-code dialog is dismissed. The current load is stopped, the session
        // cookies are dropped and the token cookie is written again before url is loaded.
        mAgentWeb.urlLoader.stopLoading()
        mToken = getUserToken()
        logE("网页，刷新用户1")
        AgentWebConfig.removeSessionCookies()
        syncTokenCookie(getUserToken(), ".portal.example")
        // Uses the current page as Referer when there is one, as the user-info observer does.
        if (!mAgentWeb.webCreator.webView.url.isNullOrEmpty()) {
            val headers = HashMap<String, String>()
            headers["Referer"] = mAgentWeb.webCreator.webView.url
            mAgentWeb.urlLoader.loadUrl(url, headers)

        } else {
            mAgentWeb.urlLoader.loadUrl(url)
        }


        // A second, plain reload follows 150 ms after the load request.
        MainScope().launch {
            delay(150)
            mAgentWeb.webCreator.webView.reload()
        }
    }

    /**
     * 下载结果状态
     */
    private fun notifyDownloadResult(result: Boolean) {
        // Sends the outcome of a download to the page; startDownload's completion callback calls
        // it with its success flag.
        val pair3 = JSONObject().apply {
            put("result", result)
        }
        mAgentWeb.callJsByPhone(
            toH5Message(
                WygWebData<Any?>(),
                "FUN_DOWNLOAD_FILE",
                pair3
            )
        )
    }

    /**
     * 授权结果状态
     */
    fun notifyWxAuthResult(result: Boolean) {
        // Called with false on a WeChat authorisation error and with the check result from
        // weixinCheckView.
        val pair3 = JSONObject().apply {
            put("result", result)
        }
        mAgentWeb.callJsByPhone(
            toH5Message(
                WygWebData<Any?>(),
                "FUN_WX_AUTH",
                pair3
            )
        )
    }

    // 去掉base64字符串中逗号前的data头
    fun stripBase64Prefix(base64Str: String): String {
        // Removes a data-URL header. Example: "data:image/png;base64,AAAA" gives "AAAA". A string
        // without a comma is returned as it is, and an empty string gives "".
        if (!TextUtils.isEmpty(base64Str)) {
            if (!base64Str.contains(",")) {
                return base64Str
            }
            // Only the part after the first comma is kept, so "abc," gives "" and "a,b,c" gives
            // "b".
            val parts = base64Str.split(",").toTypedArray()
            if (parts.size > 1) {
                return parts[1]
            }
        }
        return ""
    }

    // 把base64图片保存到相册，没有权限时先申请
    @AfterPermissionGranted(2)
    fun detailBase64() {
        // Run by FUN_SAVE_TO_ALBUM, by the picture-download share, and again by EasyPermissions
        // after request 2 is granted. It reads the base64Image field each time.
        logE("detailBase64: $base64Image")
        if (hasStoragePermission()) {
            if (base64Image.isNullOrEmpty()) {
                return
            }
            // The data header is removed before decoding; image bytes that do not decode give a
            // null bitmap and nothing is saved.
            val bytes = Base64.decode(base64Image?.let { stripBase64Prefix(it) }, 0)
            if (bytes != null) {
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                if (bitmap != null) {
                    ImageSaver.save(this, "Share", bitmap)
                }
            }
        } else {
            // Without permission, an explanation dialog comes first. Accepting it requests
            // READ_EXTERNAL_STORAGE with code 2, which matches the annotation on this method.
            BasePermissionDialogManager.showAlbumPermissionDialog(this) { ok: Boolean ->
                if (ok) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_album),
                        2,
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                }
            }
        }
    }

    fun hasStoragePermission(): Boolean {
        // The check covers READ_EXTERNAL_STORAGE only.
        return EasyPermissions.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")
    }

    // 企业选择弹窗
    fun showEntChooseDialog(tenantList: List<Tenant>) {
        // The chosen tenant starts a switch, whose result the page gets through the LiveData
        // observers as FUN_SWITCH_ENT.
        if (tenantList.isNotEmpty()) {
            EntChooseBottomDialog(tenantList, object : EntChooseBottomDialog.TenantSelectListener {
                override fun onTenantSelected(content: Tenant) {
                    viewModel.switchTenant(content.tenantId)
                }
            }).show(supportFragmentManager, "")
        }
    }

    // 申请文件管理权限后开始下载
    fun startDownload() {
        // Reached only after the storage contract grants access. It then needs
        // MANAGE_EXTERNAL_STORAGE before filePath is downloaded into the path built from the
        // stored name and extension.
        XXPermissions.with(this)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // When the permission will not be asked again, a dialog can send the user to
                    // the app settings page. Otherwise a toast reports the failure.
                    if (never) {
                        BasePermissionDialogManager.showPermissionDeniedDialog(
                            this@WygWebViewActivity,
                            permissions
                        ) { ok: Boolean ->
                            if (ok) {
                                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.setData(Uri.fromParts("package", packageName, null))
                                startActivity(intent)
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.tips_download_fail)
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        // Starts only when every requested permission was granted. The task id is
                        // kept so the dialog cancel button can stop it.
                        downloadTaskId = FetchDownloadUtil.instance.startDownload(
                            filePath,
                            MediaFiles.getInstance().getUniqueFilePath(filePath, fileExtension, fileName, "")
                        ) { _, success -> notifyDownloadResult(success) }
                    }
                }
            })
    }

    private fun showDownloadDialog(
        title: String, content: String, showLoad: Boolean, showCancel: Boolean,
        showConfirm: Boolean, confirmTitle: String, callback: () -> Unit) {
        // Each call builds a fresh dialog and replaces the previous reference.
        downloadDialog = DownloadDialog()
        // The icon follows the title text. Titles outside the three download states, such as "提示",
        // get 0.
        val resourceId = when (title) {
            "下载中" -> R.mipmap.download_file
            "下载成功" -> R.mipmap.download_surccess
            "下载失败" -> R.mipmap.download_fail
            else -> {0}
        }
        downloadDialog?.apply {
            this.setFragmentManager(supportFragmentManager)
            this.setTitle(title)
            this.setContent(content)
            this.setShowLoading(showLoad)
            this.setShowBg(true)
            this.setResourceId(resourceId)
            this.setPositiveButtonTitle(confirmTitle)
            this.setCanceledOnTouchOutside(true)
            this.setDismissMethod { dismiss() }
        }
        if (showCancel) {
            downloadDialog?.setNegativeButtonMethod { d: Dialog?, v: View? ->
                d?.dismiss()
                // 取消正在进行的下载任务
                if (downloadTaskId != -1) {
                    // The cancel button dismisses the dialog and cancels the tracked download only
                    // when an id is stored, then resets the id.
                    FetchDownloadUtil.instance.cancelDownload(downloadTaskId)
                    downloadTaskId = -1
                }
            }
        }
        // The confirm button only runs the callback; with showConfirm false the dialog has no
        // confirm action.
        if (showConfirm) {
            downloadDialog?.setPositiveButtonMethod { d: Dialog?, v: View? ->
                callback()
            }
        }
        downloadDialog?.show()
    }
}
