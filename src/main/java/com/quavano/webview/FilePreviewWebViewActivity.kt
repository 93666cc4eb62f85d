/*
 * Previews a file's web page in an AgentWeb view and, when the passed file allows it, downloads
 * that file to a unique local path. ARouter injection fills url and the file entity, initView
 * copies the file's url, name and format into fields, and startDownload reads them later. The
 * download button runs the storage launcher; a grant leads to an XXPermissions request for
 * MANAGE_EXTERNAL_STORAGE and then to FetchDownloadUtil, whose returned id is kept so the dialog's
 * cancel button can stop it. Lifecycle overrides forward resume, pause and destroy to the web view
 * and send appear and disappear messages to the page.
 */
package com.quavano.webview

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.quavano.model.file.FileEntity
import com.quavano.model.webview.WygWebData
import com.quavano.module.base.BaseActivity
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.permission.GrantStoragePermissionContract
import com.quavano.module.util.FetchDownloadUtil
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.onClick
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.kotlinextension.toBooleanOrFalse
import com.quavano.webview.databinding.ActivityFileWebViewBinding
import app.common.MediaFiles
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.alibaba.android.arouter.launcher.ARouter
import app.webbridge.callJsByPhone
import app.webbridge.toH5Message

/**
 * Opened through ARouter at this path; callers pass url and a file extra, which injection copies
 * into the fields below.
 */
@Route(path = "/webview/FilePreviewWebViewActivity")
class FilePreviewWebViewActivity : BaseActivity(),
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    // AgentWeb
    private lateinit var mAgentWeb: AgentWeb
    /**
     * Bound from the root view in initView and used only after that.
     */
    lateinit var binding: ActivityFileWebViewBinding

    /**
     * Injected from the extra named url; it stays empty if the caller passes none and is loaded
     * unchanged by go(url).
     */
    @Autowired
    @JvmField
    var url: String = ""

    /**
     * Injected from the extra named file; every read is null-safe, so a missing entity leaves the
     * title and download fields empty.
     */
    @Autowired(name = "file")
    @JvmField
    var fileEntity: FileEntity? = null

    // 保存文件相关信息
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<Void?>
    /**
     * Source address of the download, taken from fileUrl; it is also the first argument to
     * getUniqueFilePath.
     */
    private var savePath: String = ""
    private var fileName: String = ""
    private var fileFormat: String = ""
    private var finalFilePath: String = "" // 唯一文件路径
    /**
     * Id returned by FetchDownloadUtil.startDownload, with -1 meaning no download is tracked;
     * cancel checks it, cancels, then resets it to -1.
     */
    private var downloadStatus: Int = -1


    override fun initParams() {
        super.initParams()
        // 必须调用[ARouter.getInstance().inject(this)]来注入路由字段
        ARouter.getInstance().inject(this)
        // Registered during initParams so the launcher exists before the activity starts. A
        // grant goes on to startDownload, which still has to obtain MANAGE_EXTERNAL_STORAGE; a
        // refusal only shows a toast.
        storagePermissionLauncher = registerForActivityResult(GrantStoragePermissionContract()) { grant ->
            Log.e(className, "initVariable: $grant")
            if (grant) {
                // 用户授权了外部存储权限
                startDownload()
            } else {
                // 用户拒绝权限或勾选了"不再询问"
                ToastUtils.showShort(R.string.base_rationale_permission_storage_open_tips)
            }
        }
    }


    /**
     * Builds the screen from the injected fields, so those must already be filled when this runs.
     */
    override fun initView(rootView: View) {
        binding = ActivityFileWebViewBinding.bind(rootView)
        // The arrow goes through onBackPressed, so it first steps back in web history, while the
        // left text finishes the activity at once.
        binding.toolbarBack.onClick {
            onBackPressed()
        }
        binding.toolbarLeftText.onClick {
            finish()
        }
        binding.toolbarTitle.text = fileEntity?.fileName ?: ""
        // 下载的地址、文件名与格式取自传入的文件
        savePath = fileEntity?.fileUrl ?: ""
        fileName = fileEntity?.fileName ?: ""
        fileFormat = fileEntity?.fileFormat ?: ""

        Log.e(className, "网页: 1处理后url：$url ")
        Log.e(className, "onMessageEvent: $fileEntity---${fileEntity?.fileUrl}")

        // 下载按钮
        binding.toolbarDownload.apply {
            // Visible only when the entity says the file supports download; otherwise the button
            // is gone and no download can start.
            setVisibleOrGone(fileEntity?.supportDownload.toBooleanOrFalse())
            onClick {
                // 申请存储权限，授权后开始下载
                storagePermissionLauncher.launch(null)
            }
        }


        // mAgentWeb is initialized only here, which is why the back and lifecycle methods check
        // isInitialized before touching it.
        binding.let {
            mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById<ViewGroup>(R.id.web_layout), -1, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) // 加载失败显示的页面
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()// 拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url)

            // userAgent 在末尾增加 标识/版本号
            mAgentWeb.agentWebSettings.webSettings.apply {
                // Appended directly to the existing user agent with no separator, as "<default
                // agent>DemoApp/" followed by AppUtils.getAppVersionName().
                userAgentString = "${mAgentWeb.agentWebSettings.webSettings.userAgentString}DemoApp/${AppUtils.getAppVersionName()}"
            }
        }


    }



    override fun refresh() {
    }

    /**
     * Layout that initView binds; it must contain web_layout and the toolbar views.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_file_web_view
    }


    override fun onPrepareData() {
        super.onPrepareData()
        // Gives white status and navigation bars with dark status icons and makes the content fit
        // the system windows.
        ImmersionBar.with(this).keyboardEnable(true).keyboardMode(16).statusBarDarkFont(true).fitsSystemWindows(true)
            .statusBarColor(R.color.white).navigationBarColor(R.color.white).init()
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    // 单纯的权限被拒绝
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial gets the dialog, and a plain denial gets no feedback here;
        // confirming opens this app's page in system settings through a package: uri.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 点击拒绝又不再询问的弹窗和动作
            BasePermissionDialogManager.showPermissionDeniedDialog(
                this,
                perms
            ) { confirmed ->
                if (confirmed) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * EasyPermissions needs the raw results forwarded so it can call onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    /**
     * While the web view has history, back steps through it; with no history, or before the web
     * view exists, the activity handles back normally.
     */
    override fun onBackPressed() {
        if (this::mAgentWeb.isInitialized) {
            val canBack = mAgentWeb.webCreator.webView.canGoBack()
            LogUtils.i(className, "canBack:$canBack")
            if (canBack) {
                mAgentWeb.webCreator.webView.apply {
                    goBack()
                }
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * The web view resumes and the page is told it appeared before the activity's own resume;
     * onPause does the reverse, messaging the page before pausing.
     */
    override fun onResume() {
        if (this::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle?.onResume()
            mAgentWeb.callJsByPhone(WygWebData<String>().toH5Message("FUN_VIEW_DID_APPEAR", ""))
        }
        super.onResume()
    }

    override fun onPause() {
        if (this::mAgentWeb.isInitialized) {
            mAgentWeb.callJsByPhone(WygWebData<String>().toH5Message("FUN_VIEW_DID_DISAPPEAR", ""))
            mAgentWeb.webLifeCycle.onPause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // Tears down the web view first, as long as initView got far enough to create it.
        if (this::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle.onDestroy()
        }
        super.onDestroy()
    }


    /**
     * Holds the most recently created dialog; each showDownloadDialog call replaces it, so dismiss
     * reaches only the latest one.
     */
    private var downloadDialog: DownloadDialog? = null

    /**
     * Creates a new DownloadDialog on each call, picks the icon from the title, adds cancel and
     * confirm buttons only when asked, and shows it on the activity's fragment manager.
     */
    private fun showDownloadDialog(title: String, content: String, showLoad: Boolean, showCancel: Boolean, showConfirm: Boolean, confirmTitle: String, callback: () -> Unit) {
        // 支持通用的一个弹窗
        downloadDialog = DownloadDialog()
        // The three fixed titles map to their icons; any other title, such as an empty one, gives
        // resource id 0.
        val icon = when (title) {
            "下载成功" -> R.mipmap.download_surccess
            "下载失败" -> R.mipmap.download_fail
            "下载中" -> R.mipmap.download_file
            else -> 0
        }
        downloadDialog?.apply {
            setFragmentManager(supportFragmentManager)
            setTitle(title)
            setContent(content)
            setShowLoading(showLoad)
            setShowBg(true)
            setResourceId(icon)
            setPositiveButtonTitle(confirmTitle)
            setCanceledOnTouchOutside(true)
            setDismissMethod {
            }
            // 是否展示取消按钮
            if (showCancel) setNegativeButtonMethod { dialog, _ ->
                dialog?.dismiss()
                // 取消正在进行的下载
                if (downloadStatus != -1) {
                    // Stops the running download by its id so that closing the loading dialog also
                    // ends the transfer.
                    FetchDownloadUtil.instance.cancelDownload(downloadStatus)
                    downloadStatus = -1
                }
            }
            // 是否展示确认按钮
            if (showConfirm) setPositiveButtonMethod { _, _ ->
                callback.invoke()
            }
            show()
        }
    }

    // 真正开始下载
    private fun startDownload() {
        Log.e(className, "startDownload: 1111111111111")
        // 检测是否有设置SD卡权限，没有的话展示我们的授权弹窗
        XXPermissions.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                // When never is true the denial is permanent, and confirming the dialog restarts
                // the storage flow through the launcher; otherwise a failure toast is shown.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        // 点击拒绝又不再询问的弹窗和动作
                        BasePermissionDialogManager.showPermissionDeniedDialog(
                            this@FilePreviewWebViewActivity,
                            permissions
                        ) { confirmed ->
                            if (confirmed) {
                                storagePermissionLauncher.launch(null)
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.tips_download_fail)
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The download starts only when every requested permission was granted; a
                    // partial grant does nothing.
                    if (all) {
                        // The target is a unique path built from the source address, format and
                        // name. Progress shows a loading dialog with cancel and no confirm, and
                        // completion dismisses the current dialog before showing the result.
                        downloadStatus = FetchDownloadUtil.instance.startDownload(
                            savePath,
                            MediaFiles.getInstance().getUniqueFilePath(savePath, fileFormat, fileName, ""),
                            { _, _, _ ->
                                // 下载中
                                showDownloadDialog("下载中", fileName, true, true, false, "") {}
                            },
                            { _, success ->
                                // 下载完成
                                downloadDialog?.dismiss()
                                // success chooses the title, and through it the icon; the confirm
                                // button is labelled and its callback is empty, so it only closes
                                // the dialog if the dialog itself does that.
                                showDownloadDialog(if (success) "下载成功" else "下载失败", fileName, false, false, true, "确定") {}
                            }
                        )
                    }
                }

            })
    }
}
