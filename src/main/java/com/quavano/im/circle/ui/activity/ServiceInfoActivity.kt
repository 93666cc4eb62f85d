/*
 * Implements the edit screen for the current tenant's service account, which is also used to
 * activate an account that is not yet active. refresh() asks ServiceViewModel for the account
 * info, and bindInfo copies the result into the form and into the fields avatarUrl, contactUserId
 * and the two switch flags. The user can change the avatar through the gallery picker and an OSS
 * upload, pick a contact through a routed picker, flip the switches and edit a description capped
 * at 200 code points. SaveClickListener reads those fields to build a SaveInfoReq and sends it to
 * saveInfo or updateInfo; the observed results toast and close the page. All throttled clicks
 * share one global ClickThrottle id and timestamp.
 */
package com.quavano.im.circle.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.PictureMimeType
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.circle.request.ServiceViewModel
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.databinding.ImActivityServiceInfoBinding
import com.quavano.model.circle.entity.req.SaveInfoReq
import com.quavano.model.circle.entity.resp.GetUserIdResp
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.circle.entity.resp.SaveInfoResp
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.file.ServiceEnum
import com.quavano.module.dialog.DownloadDialog
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.oss.OssUploadManger
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.roundToInt
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import throttle.ClickThrottle
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.routes.CircleRoutes
import app.routes.ContactRoutes
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.launch
import app.media2.MediaGalleryHelper
import com.luck.picture.lib.style.PictureSelectorStyle
import pub.devrel.easypermissions.AfterPermissionGranted
import com.alibaba.android.arouter.launcher.ARouter
import valrovex.loader.CropLauncher
import valrovex.loader.GlideImageLoader

/**
 * 功能描述：服务号
 */
@Route(path = "/circle/ServiceInfoActivity")
class ServiceInfoActivity : ImBaseActivity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    companion object {
        private const val RC_GET_ACCOUNTS = 2
    }

    private val viewModel: ServiceViewModel by viewModels()
    /**
     * Empty means no logo is set, and submit refuses to save while it is empty. bindInfo sets it,
     * clearLogo empties it, and uploadImage replaces it with the uploaded URL.
     */
    private var avatarUrl = ""
    private lateinit var binding: ImActivityServiceInfoBinding
    /**
     * Both switch flags are first copied from the loaded info, then kept in step by the switch
     * callbacks, and read only when the save request is built.
     */
    private var backendSend: Boolean = false
    private var allowAnyoneSend: Boolean = false
    /**
     * Latest loaded response. Its isActive decides between update and first save, and its info
     * supplies the tenant for the contact picker and the userId for the request.
     */
    private var saveInfo: SaveInfoMainResp? = null
    /**
     * Holds "" until bindInfo runs. After that it is the loaded accountContactUserId, which may be
     * null, and after a contact pick it becomes the platformUserId resolved in onUserIdLoaded.
     */
    private var contactUserId: String? = ""

    override fun getLayoutId() = R.layout.im_activity_service_info
    override fun initView(rootView: View) {
        binding = ImActivityServiceInfoBinding.bind(rootView)
        binding.apply {
            // Inside apply, `this` is the binding, so the listener classes get both the activity
            // and the views. Each waits 1000 ms before accepting a repeat click on the same view.
            btnSave.setOnClickListener(SaveClickListener(btnSave, 1000,this@ServiceInfoActivity,this))
            backLayout.setOnClickListener(BackClickListener(backLayout, 1000,this@ServiceInfoActivity))
            nameRefresh.setOnClickListener(RefreshNameClickListener(nameRefresh, 1000,this))
            var mText = ""
            // The watcher keeps its own copy of this start value, and beforeTextChanged overwrites
            // that copy on every edit.
            introduceEt.addTextChangedListener(InputLengthWatcher(mText ,this@ServiceInfoActivity,this))
        }
        // Observers are registered after binding is assigned because every callback writes into
        // the views.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getUserIdLiveData().observe(this, ::onUserIdLoaded)
        viewModel.getServiceInfoLiveData().observe(this, ::bindInfo)
        viewModel.getSaveInfoLiveData().observe(this, ::onActivated)
        viewModel.getUpdateInfoLiveData().observe(this, ::onUpdated)
        viewModel.getBackendSendSwitchLiveData().observe(this, ::onModified)
        // The contact picker opened by openContactRoute reports its choice here as a pair: id
        // first, display name second.
        CommonStatusManager.instanceLazy.userPair.observe(this, ::onContactPicked)
    }

    /** 同一视图 1 秒内的重复点击只响应一次 */
    private fun View.setThrottleClickListener(action: () -> Unit) {
        // The view's hashCode is the identity kept in the shared ClickThrottle. A click on a
        // different view always runs; a repeat on the same view runs only after more than 1000 ms.
        // Example: logo tapped at 0 runs, at 600 ms is ignored, at 1200 ms runs, and a delete tap
        // at 1300 ms runs because the id changed.
        val rootView = this
        setOnClickListener {
            val viewId = rootView.hashCode()
            if (viewId != ClickThrottle.lastId) {
                ClickThrottle.lastId = viewId
                ClickThrottle.lastTime = System.currentTimeMillis()
                action()
            } else if (System.currentTimeMillis() - ClickThrottle.lastTime > 1000L) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                action()
            }
        }
    }

    /** 绑定数据到界面 */
    private fun bindInfo(saveInfoMainResp: SaveInfoMainResp?) {
        // A null emission leaves the previous form and state untouched.
        if (saveInfoMainResp == null) {
            return
        }
        saveInfo = saveInfoMainResp
        // The flags are filled before the switches are bound, so saving without touching a switch
        // sends the loaded values.
        backendSend = saveInfoMainResp?.info?.backendSendSwitch.booleanOrFalse()
        allowAnyoneSend = saveInfoMainResp?.info?.allowAnyoneSendSwitch.booleanOrFalse()
        binding.apply {
            nameTv.setText(saveInfoMainResp?.info?.accountName ?: "")
            avatarUrl = saveInfoMainResp?.info?.accountAvatar ?: ""
            // A non-empty avatar shows the image and the delete button; an empty one shows the
            // default logo with the delete button hidden.
            if (avatarUrl.isNotEmpty()) {
                logoImg.load(avatarUrl) {
                    applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                    applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
                }
                logoDelete.setVisible()
            } else {
                logoDelete.setGone()
                Glide.with(this@ServiceInfoActivity).load(R.mipmap.im_punch_logo).into(logoImg)
            }
            // These handlers are set again on every bind, and setOnClickListener replaces the
            // earlier one, so repeated binds do not stack handlers.
            logoImg.setThrottleClickListener { pickImage() }
            logoDelete.setThrottleClickListener { clearLogo() }

            permissionWsl.setBackground(R.drawable.login_bg_white_8)
            sendWsl.setBackground(R.drawable.login_bg_white_8)
            
            // The name is shown only when a contact id exists. When userName is null the field
            // gets null text.
            contactTv.setText(if(saveInfoMainResp?.info?.accountContactUserId == null) "" else saveInfoMainResp?.info?.accountContactUserResp?.userName)
            contactUserId = saveInfoMainResp?.info?.accountContactUserId
            contactLayout.setThrottleClickListener { openContactRoute() }
            // The initial checked state comes from the response, and the callbacks then keep
            // allowAnyoneSend and backendSend current.
            permissionWsl.setSwitchListener(
                saveInfoMainResp?.info?.allowAnyoneSendSwitch.booleanOrFalse()
            ) { button, checked -> setAllowAnyoneSend(button, checked) }
            sendWsl.setSwitchListener(
                saveInfoMainResp?.info?.backendSendSwitch.booleanOrFalse()
            ) { button, checked -> onBackendSwitchChanged(button, checked) }

            // The description is prefilled only for an active account. This setText also goes
            // through InputLengthWatcher, so the counter updates.
            if(saveInfo?.isActive.booleanOrFalse()){
                introduceEt.setText(saveInfo?.info?.accountDesc?:"")
            }
        }
    }

    /**
     * Clears the logo on screen only; the next save is refused until a new image is uploaded.
     */
    private fun clearLogo() {
        avatarUrl = ""
        binding.logoDelete.setGone()
        Glide.with(this@ServiceInfoActivity).load(R.mipmap.im_punch_logo).into(binding.logoImg)
    }

    /** 打开可选联系人页面 */
    private fun openContactRoute() {
        // Opens the picker in single-select mode for the loaded tenant. The choice comes back
        // through CommonStatusManager.userPair to onContactPicked.
        ContactRoutes.NewCreateAndAddRoute.buildPostcard(
            saveInfo?.info?.tenantId,
            saveInfo?.info?.tenantName,
            saveInfo?.info?.tenantAvatar,
            "",
            CreateType.SELECT_SINGLE
        ).navigation()
    }

    /**
     * Turning the switch off asks for confirmation. The callback given to showConfirmDialog runs
     * on the dialog's negative button: it sets sendWsl back and restores backendSend to true. The
     * positive button only dismisses, so the switch stays off.
     */
    private fun onBackendSwitchChanged(button: CompoundButton, checked: Boolean) {
        backendSend = checked
        if (!checked) {
            showConfirmDialog(
                "温馨提示",
                "关闭后企业服务号将无法自动发送相关内容至于商云动态 (如企业资质更新信息，企业中标信息，企业新增岗位招聘等)，是否确定关闭?",
                false,
                true,
                true,
                "确定"
            ) {
                binding.sendWsl.setSwitchVisible(true,false)
                backendSend = true
            }
        }
    }

    private fun setAllowAnyoneSend(button: CompoundButton, checked: Boolean) {
        allowAnyoneSend = checked
    }

    /**
     * Activation result. The response is wrapped as an active SaveInfoMainResp for the main trend
     * route, then this page closes.
     */
    private fun onActivated(resp: SaveInfoResp?) {
        if (resp == null) return
        ToastUtils.showShort("激活成功！")
        CircleRoutes.ServiceMainTrendRoute.build(
            SaveInfoMainResp(
                true,
                resp
            )
        ).navigation()
        finish()
    }

    /**
     * Update result for an account that was already active: a toast, then the page closes.
     */
    private fun onUpdated(resp: SaveInfoResp?) {
        if (resp == null) return
        ToastUtils.showShort("更新成功！")
        finish()
    }

    /**
     * Only a true value from the backend-send switch live data shows a toast; false is ignored.
     */
    private fun onModified(b: Boolean) {
        if(b){
            ToastUtils.showShort("修改成功")
        }
    }

    /**
     * The name appears at once, but contactUserId changes only when batchGetUserId answers in
     * onUserIdLoaded. A save made before that answer sends the previous id.
     */
    private fun onContactPicked(pair: Pair<String?, String?>) {
        if (pair.first == null) return
        viewModel.batchGetUserId(listOf(pair.first!!))
        binding.contactTv.setText(pair.second?:"")
    }

    /**
     * Only the first entry is used; a null or empty list keeps the current id.
     */
    private fun onUserIdLoaded(list: List<GetUserIdResp>?) {
        if (list.isNullOrEmpty()) return
        contactUserId = list[0].platformUserId
    }

    /**
     * Same throttle rule as setThrottleClickListener, but the interval is a parameter. It shares
     * ClickThrottle with every other throttled view, so tapping another view resets the timer.
     */
    class BackClickListener(
        private val rootView: View,
        private val debounceInterval: Long,
        private val activity: ServiceInfoActivity
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val viewId = rootView.hashCode()

            if (viewId != ClickThrottle.lastId) {
                ClickThrottle.lastId = viewId
                ClickThrottle.lastTime = System.currentTimeMillis()
                activity.closePage()
                return
            }

            if (System.currentTimeMillis() - ClickThrottle.lastTime > debounceInterval) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                activity.closePage()
            }
        }
    }

    /**
     * Shared by the back button and the hardware back key.
     */
    private fun closePage() {
        finish()
    }

    /**
     * Resets the name field to the current tenant's name from WygUserManager, or "" when none is
     * available. Uses the shared throttle.
     */
    class RefreshNameClickListener(
        private val rootView: View,
        private val debounceInterval: Long,
        private val binding: ImActivityServiceInfoBinding
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val viewId = rootView.hashCode()

            if (viewId != ClickThrottle.lastId) {
                ClickThrottle.lastId = viewId
                ClickThrottle.lastTime = System.currentTimeMillis()
                refreshName()
                return
            }

            if (System.currentTimeMillis() - ClickThrottle.lastTime > debounceInterval) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                refreshName()
            }
        }

        private fun refreshName() {
            binding.nameTv.setText(
                WygUserManager.instanceLazy.userInfo?.tenant?.tenantName ?: ""
            )
        }
    }
    class SaveClickListener(
        private val rootView: View,
        private val debounceInterval: Long,
        private val activity: ServiceInfoActivity,
        private val binding: ImActivityServiceInfoBinding
    ) : View.OnClickListener {

        /**
         * Throttled like the other listener classes; a click that passes the check runs submit().
         */
        override fun onClick(v: View) {
            val viewId = rootView.hashCode()

            if (viewId != ClickThrottle.lastId) {
                ClickThrottle.lastId = viewId
                ClickThrottle.lastTime = System.currentTimeMillis()
                submit()
                return
            }

            if (System.currentTimeMillis() - ClickThrottle.lastTime > debounceInterval) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                submit()
            }
        }

        private fun submit() {
            // The avatar is required before any request is built.
            if(activity.avatarUrl.isEmpty()){
                ToastUtils.showShort("请上传服务号头像")
                return
            }
            // Rejects a null, empty or whitespace-only description; for example, "   " trims to
            // empty and shows the toast.
            if(binding.introduceEt.text == null || binding.introduceEt.text.isEmpty() || binding.introduceEt.text.toString().trim().isEmpty()){
                ToastUtils.showShort("请填写服务号介绍")
                return
            }
            activity.viewModel.let {
                // Description and name are trimmed. The tenant id comes from WygUserManager, not
                // from the loaded info, while userId comes from the loaded info and is null before
                // any load.
                val req = SaveInfoReq(
                    activity.avatarUrl,
                    binding.introduceEt.text.toString().trim(),
                    activity.contactUserId,
                    binding.nameTv.text.toString().trim(),
                    WygUserManager.instanceLazy.userInfo?.tenant?.tenantId,
                    activity.saveInfo?.info?.userId,
                    activity.allowAnyoneSend,
                    activity.backendSend
                )
                // An active account is updated, with the result in onUpdated. Otherwise the
                // account is saved for the first time, with the result in onActivated.
                if(activity.saveInfo?.isActive.booleanOrFalse()) {
                    it.updateInfo(req)
                }else{
                    it.saveInfo(req)
                }
            }
        }
    }
    /**
     * Caps the description at 200 Unicode code points and keeps the "n/200" counter current.
     */
    class InputLengthWatcher(
        private var mText: String,
        private val activity: ServiceInfoActivity,
        private val binding: ImActivityServiceInfoBinding
    ): TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Snapshot of the text before the edit, used to skip callbacks where nothing changed
            // and as the fallback text.
            mText = s.toString()
        }
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            Log.e(activity.className, "onTextChanged: start-$start-------before-$before-------count-$count")
        }
        override fun afterTextChanged(it: Editable?) {
            val currentText = it.toString()
            // setText below re-enters this watcher. beforeTextChanged then records the long text,
            // the truncated text differs from it, and the second pass sets the counter to
            // "200/200".
            if (mText != currentText) { // 确保不是重复触发
                // Counts code points, not chars. For example, 199 letters plus one emoji is 201
                // chars but 200 code points, so it is accepted.
                val length = currentText.codePointCount(0, currentText.length)
                if (length > 200) {
                    try {
                        binding.introduceEtNum.setText("200/200")
                        // offsetByCodePoints returns the char index just after the 200th code
                        // point, so the cut never splits a surrogate pair. For example, 205 plain
                        // letters are cut to 200.
                        val offsetIndex = currentText.offsetByCodePoints(0, 200)
                        val newText = if (offsetIndex < currentText.length) {
                            currentText.subSequence(0, offsetIndex).toString()
                        } else {
                            currentText // 如果超出范围不处理
                        }
                        binding.introduceEt.setText(newText)
                        binding.introduceEt.setSelection(newText.length) // 移动光标到末尾
                    } catch (e: Exception) {
                        // 如果发生异常，恢复到原始文本
                        binding.introduceEt.setText(mText)
                        binding.introduceEt.setSelection(mText.length)
                    }
                    // Shown every time the limit is exceeded, after the text is cut.
                    ToastUtils.showShort("最多可输入\"200\"")
                } else {
                    // Shows the count in code points, so an emoji adds 1.
                    binding.introduceEtNum.setText("$length/200")
                }
            }
        }
    }

    /**
     * Runs the base release step, then ARouter injection for this activity.
     */
    override fun release2() {
        super.release2()
        ARouter.getInstance().inject(this)
    }

    /**
     * Loads the info for the current tenant, or for "" when there is none. The result reaches
     * bindInfo.
     */
    override fun refresh() {
        viewModel.getServiceInfo(
            WygUserManager.instanceLazy.userInfo?.tenant?.tenantId ?: ""
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Acts only when a permission is permanently denied. If the user chooses settings, the app
        // details screen opens for this package.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.instance
                .showPermissionDeniedDialog(this@ServiceInfoActivity, perms) { gotoSetting ->
                    // 根据用户选择决定是否跳转到应用设置页面
                    if (gotoSetting) {
                        // 用户选择了去设置，跳转到应用设置页面
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                }
        }
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // The immersive bar is set after the base preparation.
        setupImmersiveBar()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        // The back key finishes the page. Every key returns false, and super.onKeyDown is not
        // called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return false
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 顶层代理回调，一般不要改动
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    @AfterPermissionGranted(RC_GET_ACCOUNTS)
    private fun pickImage(){
        // With storage permission, opens the gallery for one image with a crop engine. Without it,
        // shows the album dialog, and only a positive choice requests the permission.
        if (hasStoragePermission()) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(GlideImageLoader.getInstance())
            .setCropEngine(CropLauncher())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.forEach {
                            val originalPath = it.availablePath
                            val localPath = it.cutPath
                            // Uses cutPath only when it is a content URI and the media was neither
                            // cropped nor compressed; otherwise uses availablePath. The chosen
                            // path is resolved to a file path, and null becomes "".
                            val useOriginal = PictureMimeType.isContent(localPath) && !it.isCut && !it.isCompressed
                            val path = if (useOriginal) localPath else originalPath
                            val realPath = MediaGalleryHelper.resolvePath(this@ServiceInfoActivity, path)
                            // At most one item can be selected, so this starts one upload.
                            uploadImage(realPath ?: "")
                        }
                }
                override fun onCancel() {}
            })

        } else {
            BasePermissionDialogManager.instance
                .showAlbumPermissionDialog(this@ServiceInfoActivity) { gotoSetting ->
                    if (gotoSetting) {
                        // 请求权限
                        EasyPermissions.requestPermissions(
                            this@ServiceInfoActivity,
                            getString(R.string.permission_album),
                            RC_GET_ACCOUNTS,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                }
        }
    }

    private fun uploadImage(path: String) {
        var listPath: MutableList<String> = ArrayList()
        // Takes the part after the last "/": "/sdcard/DCIM/a.jpg" gives "a.jpg". A path ending in
        // "/", or "", adds no name.
        val fileName = path.split("/").last()
        if (fileName.isNotEmpty()) {
            listPath.add(fileName)
        }
        val req = OssUploadManger.UploadConfigBuilder()
            .addFilePaths(listPath)
            .setImGroupId(null)
            .setServiceEnum(ServiceEnum.SOCIAL)
            .setCommonBucket(false)
            .buildRequest()

        // Runs in lifecycleScope, so the upload is cancelled when the activity is destroyed. The
        // loading dialog is dismissed before the result is checked.
        lifecycleScope.launch {
            val urls = OssUploadManger.getInstance()
                ?.uploadImage(path, -1, req, ServiceEnum.SOCIAL)
                ?.mapNotNull { e ->
                    e.url
                }
            dismissLoadingDialog()
            // A null manager, a null result or only null urls all end in the retry toast, and
            // avatarUrl is left unchanged.
            if (urls.isNullOrEmpty()) {
                ToastUtils.showShort("头像上传失败，请重试")
                return@launch
            }
            // When several URLs come back, the last one becomes the avatar.
            urls?.forEach { url ->
                this@ServiceInfoActivity.avatarUrl = url
            }
            binding.logoImg.load(avatarUrl) {
                applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                applyTransformation(RoundedCornersTransformation(8.roundToInt(), 0))
            }
            binding.logoDelete.setVisible()
        }
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE, the same permission that pickImage requests.
     */
    fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 通用确认对话框。
     *
     * @param title          对话框标题
     * @param content        对话框内容
     * @param showLoad       是否显示加载动画
     * @param showCancel     是否显示取消按钮
     * @param showConfirm    是否显示确定按钮
     * @param confirmTitle   确定按钮文字
     * @param callback       点击取消按钮的回调
     */
    fun showConfirmDialog(
        title: String,
        content: String,
        showLoad: Boolean,
        showCancel: Boolean,
        showConfirm: Boolean,
        confirmTitle: String,
        callback: () -> Unit
    ) {
        // The callback runs only from the negative button, after dismissing; the positive button
        // just dismisses. Outside touches do not close the dialog, and the dismiss handler does
        // nothing.
        DownloadDialog().apply {
            setFragmentManager(supportFragmentManager)
            setTitle(title)
            setContent(content)
            setShowLoading(showLoad)
            setPositiveButtonTitle(confirmTitle)
            setCanceledOnTouchOutside(false)
            setDismissMethod { }
            if (showCancel) {
                setNegativeButtonMethod { dialog, _ ->
                    dialog?.dismiss()
                    callback()
                }
            }
            if (showConfirm) {
                setPositiveButtonMethod { dialog, _ ->
                    dialog?.dismiss()
                }
            }
            show()
        }
    }
}
