/*
 * Shows a form with a name field capped at 15 characters and a content field capped at 18, each
 * counted in Unicode code points and shown in a live counter, and lets the user pick one image to
 * upload to OSS. initView binds the views, opens the keyboard on the name field and attaches two
 * watchers that trim over-long input in place. readStorageTask checks the storage permission, asks
 * for it through a dialog and EasyPermissions if missing, and runs again through
 * @AfterPermissionGranted once it is granted. The picked image's resolved path goes to
 * putImgFileToOss, which keeps a loading dialog up until the upload call returns.
 */
package com.quavano.im.circle.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.request.MyTrendViewModel
import com.quavano.im.databinding.ImActivityServiceLinkBinding
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.file.ServiceEnum
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.oss.OssUploadManger
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.pictureselector.FWPictureSelector
import com.quavano.view.kotlinextension.onOptimizedClick
import kotlinx.coroutines.delay
import app.media2.MediaGalleryHelper
import pub.devrel.easypermissions.AfterPermissionGranted
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 服务关联
 */
@Route(path = "/circle/ServiceLinkActivity")
class ServiceLinkActivity : ImBaseActivity(),
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks{

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ImActivityServiceLinkBinding

    val trendViewModel: MyTrendViewModel by viewModels()
    var hasRequestedPermission = false

    override fun refresh() {}

    override fun getLayoutId(): Int {
        return R.layout.im_activity_service_link
    }

    override fun initData() {
    }

    /**
     * Runs the base release first, then asks ARouter to inject route-annotated fields into this
     * instance.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    override fun initView(rootView: View) {
        binding = ImActivityServiceLinkBinding.bind(rootView)
        // The 500 ms wait runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the keyboard is shown.
        lifecycleScope.launch {
            delay(500)
            KeyboardUtils.showSoftInput(binding.nameEt)
        }
        binding.backIv.onOptimizedClick {
            finish()
        }
        // Shared by both watchers: the text before the latest change
        var preString = ""
        // Caps the name at 15 code points and keeps nameEtNum as "count/15".
        binding.nameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                preString = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e(
                    className,
                    "onTextChanged: start-$start-------before-$before-------count-$count"
                )
            }

            override fun afterTextChanged(s: Editable?) {
                s.toString().let { s1 ->
                    if (preString != s1) {
                        val maxLength = 15
                        // Code points, not chars: an emoji stored as a surrogate pair counts as 1
                        // here but as 2 in s1.length.
                        val length =
                            s1.codePointCount(0, s1.length)
                        if (length > maxLength) {
                            try {
                                val newLength = "15/${maxLength}"
                                binding.nameEtNum.text = newLength
                                // Gives the char index just past the 15th code point. For 14
                                // letters followed by two emoji (18 chars, 16 code points), the
                                // index is 14 + 2 = 16, so the first emoji is kept and the second
                                // is dropped.
                                val newString = Character.offsetByCodePoints(s1, 0, 15)
                                val newText =
                                    if (newString < s1.length) s1.subSequence(
                                        0,
                                        newString
                                    ).toString() else s1
                                binding.nameEt.setText(newText)
                                // Moves the cursor to the end of the text, since setText does not
                                // keep the typing position.
                                binding.nameEt.setSelection(newText.length)
                            } catch (e: Exception) {
                                // If trimming throws, the field goes back to the text captured in
                                // beforeTextChanged.
                                val text = preString
                                binding.nameEt.setText(text)
                                binding.nameEt.setSelection(text.length)
                            }
                            // Shown on every over-limit edit, whether the text was trimmed or
                            // reverted.
                            ToastUtils.showShort("最多可输入\"15个字\"")
                        } else {
                            val toString1 = "${length}/15"
                            binding.nameEtNum.text = toString1
                        }
                    }
                }
                val trim = s?.trim()
                val realLength =
                    if (s?.isNullOrEmpty() == true || trim == null) 0 else trim.length
            }
        })

        // Uses the same trimming pattern with a limit of 18. Here maxLength holds the current
        // code-point count, not the limit.
        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                preString = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e(
                    className,
                    "onTextChanged: start-$start-------before-$before-------count-$count"
                )
            }

            override fun afterTextChanged(s: Editable?) {
                s.toString().let { s1 ->
                    if (preString != s1) {
                        val maxLength = s1.codePointCount(0, s1.length)
                        if (maxLength > 18) {
                            try {
                                // The counter is set before trimming. The nested pass caused by
                                // setText then writes the same value through the else branch.
                                binding.contentEtNum.setText("18/18")
                                val newString = Character.offsetByCodePoints(s1, 0, 18)
                                val newText =
                                    if (newString < s1.length) s1.subSequence(
                                        0,
                                        newString
                                    ).toString() else s1
                                binding.contentEt.setText(newText)
                                binding.contentEt.setSelection(newText.length)
                            } catch (e: Exception) {
                                val text = preString
                                binding.contentEt.setText(text)
                                binding.contentEt.setSelection(text.length)
                            }
                            ToastUtils.showShort("最多可输入\"18个字\"")
                        } else {
                            binding.contentEtNum.text = "${maxLength}/18"
                        }
                    }
                }
                val trim = s?.trim()
                val realLength =
                    if (s?.isNullOrEmpty() == true || trim == null) 0 else trim.length
            }
        })
        initListeners()
    }

    fun initListeners() {
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // Sets up the immersive bar after the base class has prepared its data.
        setupImmersiveBar()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions dispatches the result to the callbacks below and to any
        // @AfterPermissionGranted method whose request code matches.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Acts only when a permission is denied permanently. Ordinary denials leave the screen as
        // it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.instance.showPermissionDeniedDialog(
                context = this,
                perms = perms
            ) { goSettings ->
                if (goSettings) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" URI makes the settings screen open on this app's own details
                    // page.
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Code 2 matches the requestPermissions call below, so once every requested permission is
     * granted, EasyPermissions calls this method again and the picker opens.
     */
    @AfterPermissionGranted(2)
    fun readStorageTask() {
        if (hasStorageReadPermission()) {
            FWPictureSelector.with(this)
                .option({
                    // Allows a single still image only, with no camera; video is off by default.
                    maxCount = 1
                    showCamera = false
                })
                .getImageSizes { images ->
                    showLoadingDialog(this)

                    val listSrc = images.map { image ->
                        val resolvePath = MediaGalleryHelper.instance.resolvePath(this, image.first)
                        resolvePath ?: "" // 对于空值，添加空字符串到列表
                    }
                    putImgFileToOss(listSrc)
                }
        } else {
            BasePermissionDialogManager.instance.showAlbumPermissionDialog(
                context = this
            ) { userAgree ->
                if (userAgree) {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permission_album),
                        2,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
        }
    }

    /**
     * 上传图片到OSS
     */
    fun putImgFileToOss(listSrc: List<String>) {
        // Keeps only the text after the last "/", so "/a/b/c.jpg" becomes "c.jpg". Empty names are
        // dropped, so this list can be shorter than listSrc while mediaInfos keeps every entry.
        val listFile = listSrc.map { it.split("/").last() }.filter { it.isNotEmpty() }
        // Built from the full paths, including any empty ones.
        val mediaInfos = listSrc.map { path ->
            MediaInfo(fileType = FileType.IMAGE, mediaUrl = path)
        }

        val fileUploadRequest = OssUploadManger.UploadConfigBuilder()
            .addFilePaths(listFile)
            .setImGroupId(null)
            .setServiceEnum(ServiceEnum.SOCIAL)
            .setCommonBucket(false)
            .buildRequest()

        lifecycleScope.launch {
            // The tasks are mapped to their error messages. The result is null when getInstance
            // returns null, and then no toast is shown.
            val completedTasks = OssUploadManger.getInstance()?.uploadImages(
                mediaInfos = mediaInfos,
                id = -1,
                req = fileUploadRequest,
                serviceEnum = ServiceEnum.SOCIAL
            )?.map { task ->
                task.errorMessage
            }

            // 上传完成后关闭加载对话框
            dismissLoadingDialog()

            completedTasks?.let {
                // Only the first non-empty error message is shown, so the user gets at most one
                // toast per upload.
                for (task in it) {
                    if (!task.isNullOrEmpty()) {
                        ToastUtils.showShort(task)
                        break
                    }
                }
            }
        }
    }

    /**
     * 检查是否有读取外部存储权限
     */
    fun hasStorageReadPermission(): Boolean {
        // Only READ_EXTERNAL_STORAGE is checked. This same check decides between opening the
        // picker and asking for the permission in readStorageTask.
        return EasyPermissions.hasPermissions(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
