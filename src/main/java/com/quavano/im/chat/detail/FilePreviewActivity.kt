/*
 * Shows a chat file attachment by name and size and either downloads it to local storage or opens
 * a copy that is already there. ARouter fills the route fields, and initView builds the local path
 * from them to choose between the download and open buttons. The download button asks for
 * confirmation in a DownloadDialog. start() then requests storage permission and runs
 * FetchDownloadUtil, whose callbacks share downloadId, downloadDialog and localPath with the
 * dialog's cancel button and the open button. A LiveData of URL mappings, when it emits, rewrites
 * fileUrl and opens it in an external online preview page.
 */
package com.quavano.im.chat.detail

import android.Manifest
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import throttle.ClickThrottle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImActivityFilePreviewBinding
import com.quavano.module.base.BaseActivity
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.permission.GrantStoragePermissionContract
import com.quavano.module.util.FetchDownloadUtil
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import app.upload.FileUtils as FileHelper
import app.jump.SchemeRouter
import app.common.MediaFiles
import app.chat.util.FileOpener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.net.URLEncoder

@Route(path = "/im/filePreviewActivity")
class FilePreviewActivity : BaseActivity() {

    @Autowired
    @JvmField
    var fileType: String? = null
    @Autowired
    @JvmField
    var fileName: String? = null
    @Autowired
    @JvmField
    var size: String? = null
    @Autowired(name = "fileUrl")
    @JvmField
    var fileUrl: String? = null
    @Autowired
    @JvmField
    var fileFormat: String? = null
    @Autowired
    @JvmField
    var createTime: String? = null
    /**
     * Assigned in initView; updateDownloadView reads it, so it cannot run before the layout is
     * bound.
     */
    private lateinit var binding: ImActivityFilePreviewBinding
    private val viewModel: ImViewModel by viewModels()
    /**
     * -1 means no download is running; start() stores the id, and completion or cancel resets it.
     */
    private var downloadId: Int = -1
    /**
     * Written by checkFileExists and by a successful download; the open button's listener captures
     * its value when it is bound.
     */
    private var localPath: String? = null
    /**
     * Holds only the newest dialog, so dismissing it closes just the last one shown.
     */
    private var downloadDialog: DownloadDialog? = null
    /**
     * Registered in release2 because the Activity Result API needs registration before the
     * activity is started.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Void?>

    override fun hasToolbar(): Boolean {
        // Besides enabling the toolbar, this installs a back arrow that finishes the activity.
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { finish() }
        return true
    }

    override fun release2() {
        super.release2()
        // 启动 arouter 反射注解
        ARouter.getInstance().inject(this)
        setupImmersiveBar()
        // The contract yields true when storage access was granted, and start() then runs the
        // permission request and download again.
        permissionLauncher = registerForActivityResult(GrantStoragePermissionContract()) { grant ->
            if (grant) {
                start()
            } else {
                ToastUtils.showShort(R.string.im_base_rationale_permission_storage_open_tips)
            }
        }
    }

    override fun initView(rootView: View) {
        binding = ImActivityFilePreviewBinding.bind(rootView)
        getToolbar()?.title = "$fileName.$fileFormat"
        binding.fileNameText.text = "$fileName.$fileFormat"

        Log.e(
            className,
            "initView: ${checkFileExists()}"
        )

        // checkFileExists also sets localPath as a side effect, and the open button binding below
        // depends on that.
        updateDownloadView(checkFileExists())

        // 在线预览：先按服务端返回的映射替换文件地址
        viewModel.changeFilePathLive.observe(this) { result ->
            if (result != null && !fileUrl.isNullOrEmpty()) {
                var url = fileUrl!!
                result.fileUrls?.forEach {
                    val hasContains = url.indexOf(it.older ?: "")
                    if (!it.older.isNullOrEmpty() && hasContains != -1) {
                        url = url.replace(it.older ?: "", it.newer ?: "")
                    }
                }
                // The URL is URL-encoded so that its own query characters stay inside the furl
                // parameter.
                SchemeRouter.open(this@FilePreviewActivity, "https://ow365.cn/?i=YOUR_OW365_ID&ssl=1&n=7&furl=" + URLEncoder.encode(url, "UTF-8"))
            } else {
                // With no mapping result, the unmodified fileUrl (or "" if null) is previewed.
                SchemeRouter.open(this@FilePreviewActivity, "https://ow365.cn/?i=YOUR_OW365_ID&ssl=1&n=7&furl=" + URLEncoder.encode(fileUrl ?: "", "UTF-8"))
            }
        }
    }

    override fun refresh() {

    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_file_preview
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun checkFileExists(): Boolean {
        // This path includes createTime, while the download button's existence check and the
        // download target pass "" for it, so the two can differ.
        localPath = MediaFiles.getInstance().buildFilePath(fileUrl, fileFormat, fileName, createTime)
        Log.e(className, "initView1: $localPath")
        return FileHelper.isFileExists(localPath)
    }

    /**
     * 打开文档
     * @param fileType 文件类型
     * @param path 本地文件路径
     */
    private fun openFile(fileType: String?, path: String) {
        // Opening is delegated entirely to FileOpener with a File made from the given path.
        val file = File(path)
        // 使用封装好的打开文件工具
        FileOpener.openFile(this, file)
    }

    private fun showDownloadDialog(
        title: String,
        content: String,
        showLoad: Boolean,
        showCancel: Boolean,
        showConfirm: Boolean,
        confirmTitle: String,
        callback: () -> Unit,
    ) {
        // Each call creates a new dialog and overwrites the reference, so the progress callback
        // stacks a fresh one on every update.
        downloadDialog = DownloadDialog()
        downloadDialog?.apply {
            setFragmentManager(supportFragmentManager)
            setTitle(title)
            setContent(content)
            setShowLoading(showLoad)
            setShowBg(true)
            // The icon is picked by matching the title text; the confirmation prompts fall through
            // to 0.
            setResourceId(when (title) {
                "下载中" -> R.mipmap.download_file
                "下载失败" -> R.mipmap.download_fail
                "下载成功" -> R.mipmap.download_surccess
                else -> 0
            })
            setPositiveButtonTitle(confirmTitle)
            setCanceledOnTouchOutside(true)
            setDismissMethod {

            }
            if (showCancel) {
                // Cancel also aborts a running download, if downloadId holds one, and clears the
                // id so that it is not cancelled twice.
                setNegativeButtonMethod { dialog, _ ->
                    dialog?.dismiss()
                    if (downloadId != -1) {
                        FetchDownloadUtil.instance.cancelDownload(downloadId)
                        downloadId = -1
                    }
                }
            }
            if (showConfirm) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog replaces this one.
                setPositiveButtonMethod { dialog, _ ->
                    dialog?.dismiss()
                    callback.invoke()
                }
            }
            show()
        }
    }

    fun start() {
        // Only MANAGE_EXTERNAL_STORAGE is requested; the download starts only once it is granted.
        XXPermissions.with(this)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // never=true means the user blocked further prompts, so a dialog leads them to
                    // the settings contract instead; otherwise only a failure toast shows.
                    if (never) {
                        BasePermissionDialogManager.showPermissionDeniedDialog(this@FilePreviewActivity, permissions) {
                            permissionLauncher.launch(null)
                        }
                    } else {
                        ToastUtils.showShort(R.string.im_tips_download_fail)
                    }
                }

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        // The target comes from getUniqueFilePath with an empty createTime, the
                        // same empty value the download button uses for its existence check.
                        downloadId = FetchDownloadUtil.instance.startDownload(
                            fileUrl ?: "",
                            MediaFiles.getInstance().getUniqueFilePath(fileUrl, fileFormat, fileName, ""),
                            { _, _, _ ->
                                showDownloadDialog("下载中", "", true, true, false, "", {})
                            },
                            { download, success: Boolean ->
                                val path: String? = download.file
                                // On completion the progress dialog is closed and downloadId
                                // cleared, whether or not the download succeeded.
                                downloadDialog?.dismiss()
                                downloadId = -1
                                if (success) {
                                    // Storing the path before updateDownloadView(true) lets the
                                    // open button bind to this new file; a null path leaves the
                                    // button unbound.
                                    localPath = path
                                    updateDownloadView(true)
                                    showDownloadDialog("下载成功", "", false, false, true, "确定", {})
                                } else {
                                    showDownloadDialog("下载失败", "", false, false, true, "确定", {})
                                }
                            }
                        )
                    }
                }
            })
    }

    private fun updateDownloadView(isFileExist: Boolean) {
        if (!isFileExist) {
            binding.downloadButton.setVisible()
            binding.openButton.setGone()
            binding.downloadButton.text = "下载（${size}）"
            val downloadButton: View = binding.downloadButton
            // 同一控件 1 秒内的重复点击不处理
            downloadButton.setOnClickListener {
                // ClickThrottle is shared state. A click on a different view is accepted at once,
                // and a repeat on the same view only if more than 1000 ms have passed since the
                // last accepted click. For example, taps at 0, 600 and 1500 ms are accepted,
                // ignored and accepted.
                if (downloadButton.hashCode() != ClickThrottle.lastViewHash) {
                    ClickThrottle.lastViewHash = downloadButton.hashCode()
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    // Built with an empty createTime to match the target path that start() passes
                    // to getUniqueFilePath.
                    val file = File(MediaFiles().buildFilePath(fileUrl, fileFormat, fileName, ""))
                    Log.e(className, "initView: ${file.path}")
                    // An existing file only changes the prompt text; confirming either prompt
                    // calls start().
                    if (file.exists()) {
                        showDownloadDialog("提示", "该文件已存在，是否确定重新下载？", false, true, true, "确定", {
                            start()
                        })
                    } else {
                        showDownloadDialog("提示", "是否确定立即下载该文件", false, true, true, "确定", {
                            start()
                        })
                    }
                } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                    ClickThrottle.lastClickTime = System.currentTimeMillis()
                    // The same existence check and prompts as the first branch, reached by a
                    // repeat click after the throttle window.
                    val file = File(MediaFiles().buildFilePath(fileUrl, fileFormat, fileName, ""))
                    Log.e(className, "initView: ${file.path}")
                    if (file.exists()) {
                        showDownloadDialog("提示", "该文件已存在，是否确定重新下载？", false, true, true, "确定", {
                            start()
                        })
                    } else {
                        showDownloadDialog("提示", "是否确定立即下载该文件", false, true, true, "确定", {
                            start()
                        })
                    }
                }
            }
        } else {
            binding.downloadButton.setGone()
            binding.openButton.setVisible()
            // The open button gets a listener only when localPath is known, and it keeps that path
            // even if localPath changes later.
            localPath?.let { path ->
                val openButton: View = binding.openButton
                // 同一控件 1 秒内的重复点击不处理
                openButton.setOnClickListener {
                    if (openButton.hashCode() != ClickThrottle.lastViewHash) {
                        ClickThrottle.lastViewHash = openButton.hashCode()
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        openFile(fileType, path)
                    } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > 1000L) {
                        ClickThrottle.lastClickTime = System.currentTimeMillis()
                        openFile(fileType, path)
                    }
                }
            }
        }
    }
}
