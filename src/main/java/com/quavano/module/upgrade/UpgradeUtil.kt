/*
 * Checks for an app update and walks the user from an upgrade prompt through the APK download to
 * installation. showUpgradeDialog must run first: it stores the URL, activity, config and
 * notification choice in the shared instance, then shows the dialog. The dialog's positive button
 * fires the caller's launcher. downloadApk then reads the same stored state and streams progress
 * either to a notification or to the dialog through setProgress. On success it hands the file to
 * InstallUtil.
 */
package com.quavano.module.upgrade

import android.app.Activity
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.prefs.AppPrefs
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.quavano.module.util.FetchDownloadUtil
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class UpgradeUtil {

    companion object {
        const val tag = "UpgradeUtil"

        /**
         * One lazily created instance is shared by every caller, so the fields below carry over
         * from one call to the next.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UpgradeUtil()
        }
    }

    /**
     * Empty until showUpgradeDialog sets it; downloadApk logs and stops when it is still empty.
     */
    private var downloadUrl: String = ""
    private var showNotification = false
    private var versionConfig: AppVersionConfig? = null

    private var dialog: UpgradeDialog? = null
    private var activity: AppCompatActivity? = null

    /**
     * Recursion removes only files, so the directory passed in and any subdirectories remain,
     * emptied of files.
     */
    private fun deleteFile(file: File) {
        if (file.isDirectory) {
            for (subFile in file.listFiles()) {
                deleteFile(subFile)
            }
        } else {
            if (file.exists()) file.delete()
        }
    }

    private fun getApkFilePath(fileUrl: String): String {
        var apkFilePath = ""

        if (!fileUrl.endsWith(".apk")) {
            ToastUtils.showShort("下载路径异常")
        }
        // Takes the text after the last slash, so "a/b/app.apk" gives "app.apk"; with no slash,
        // lastIndexOf gives -1, so the whole URL becomes the name.
        val apkName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length)
        Log.e("tag", "getApkFilePath: $apkName", null)

        // From Android 10 the app-specific external files directory is used; older versions use
        // the shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val me = Utils.getApp()
            // 自己app代码,不需要检查是否拥有许可
            val dir = me.getExternalFilesDir(null).toString() + "/APK"
            val destDirFile = File(dir)
            if (!destDirFile.exists()) {
                destDirFile.mkdirs()
            }
            // Clears previously downloaded files. Every call therefore wipes the folder, so it
            // must happen before the new download writes there.
            deleteFile(destDirFile)

            apkFilePath = "$dir/$apkName"
        } else {
            val dir = Environment.getExternalStorageDirectory().path + "/APK"
            val destDirFile = File(dir)
            if (!destDirFile.exists()) {
                destDirFile.mkdirs()
            }
            deleteFile(destDirFile)

            apkFilePath = "$dir/$apkName"
        }

        return apkFilePath
    }

    private fun <I> showProgressDialog(launcher: ActivityResultLauncher<I>) {
        // A missing force flag counts as optional, so the dialog stays cancellable and keeps its
        // cancel button.
        val forceUpdate = versionConfig!!.isForceUpdate ?: false
        val upgradeDialog = UpgradeDialog()
        dialog = upgradeDialog
        upgradeDialog.apply {
            setFragmentManager(this@UpgradeUtil.activity!!.supportFragmentManager)
            setVersion(versionConfig!!.versionNum ?: "")
            setContent(versionConfig!!.versionDesc ?: "")
            setCanceledOnTouchOutside(!forceUpdate)
            setIsCancelable(!forceUpdate)
            if (forceUpdate) { // 强制更新,隐藏取消按钮
                hideCancelButton()
            }
            setDismissMethod {
            }
            // Declining also clears the user preference isShowUpgrade before the dialog is
            // dismissed.
            setNegativeButtonMethod { dialog, which ->
                AppPrefs.UserPrefs.isShowUpgrade = false
                dialog?.dismiss()
            }

            // The launcher is started with no input; whatever it does next is up to the caller's
            // registered contract.
            setPositiveButtonMethod { dialog, which ->
                @Suppress("UNCHECKED_CAST")
                launcher.launch(null as I)
            }

        }

        upgradeDialog.show()
    }


    // 下载安装包
    fun downloadApk(activity: Activity) {

        // Progress goes either to a notification that is set up with the target path or to the
        // dialog's progress bar, never both.
        if (showNotification) {
            NotificationUtil.instance.initNotification(activity, getApkFilePath(downloadUrl))
            NotificationUtil.instance.registerReceiver()
        } else {
            dialog?.showProgressBar()
        }

        // This check runs after the progress UI has already been shown.
        if (downloadUrl.isEmpty()) {
            Log.e(tag, "url is empty");
            return
        }

        // 启动下载
        FetchDownloadUtil.instance
            .startDownload(downloadUrl, getApkFilePath(downloadUrl), { download, _, _ ->
                setProgress(download.progress, true)
            }, { download, success ->// 完成
                if (success) {
                    dialog?.dismiss()
                    // Installation starts on the main scope 200 ms after the dialog is dismissed,
                    // using the file Fetch reports as downloaded.
                    MainScope().launch {
                        delay(200)
                        // 安装
                        val installUtil = InstallUtil(
                            activity,
                            download.file
                        )
                        installUtil.install()
                    }
                } else {
                    if (showNotification) {
                        NotificationUtil.instance.updateNotification(0, false)
                    }

                    ToastUtils.showShort("安装包下载失败")
                }
            })
    }

    // 更新进度
    fun setProgress(progress: Int, success: Boolean) {
        if (showNotification) {
            NotificationUtil.instance.updateNotification(progress, success)
        } else {
            // A failed update resets the dialog bar to 0 instead of showing the reported value.
            dialog?.setProgress(if (success) progress else 0)
            if (dialog != null && dialog!!.isVisible && progress == 100) {
                // 下载完成
                activity!!.lifecycleScope.launch {

                }
            }
        }
    }

    fun <I> showUpgradeDialog(
        url: String,
        obj: AppCompatActivity,
        launcher: ActivityResultLauncher<I>,
        notification: Boolean,
        config: AppVersionConfig
    ) {
        this.downloadUrl = url
        this.activity = obj
        // The stored activity and dialog are cleared only if this activity is still the current
        // one, so a stale destroy event cannot erase state set by a later call.
        obj.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.activity === obj) {
                this.activity = null
                this.dialog = null
            }
        })
        this.showNotification = notification
        this.versionConfig = config

        if (downloadUrl.isEmpty()) {
            Log.e(tag, "url is empty");
            return
        }


        if (versionConfig == null) {
            Log.e(tag, "versionConfig is empty");
            return
        }

        showProgressDialog(launcher)
    }
}
