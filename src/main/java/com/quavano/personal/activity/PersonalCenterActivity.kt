/*
 * Shows the signed-in user's profile rows and lets the user edit some of them. onResume asks the
 * view model for two info objects, and the observers registered in refresh() put the results on
 * screen. bindPersonInfo keeps the NewPersonInfoVO in currentPersonalInfo. The sex, address and
 * wheel pickers change that object and send it back through updateNewPersonInfo. Rows tied to
 * identity open a real-name web page unless authStatus is "CERTIFIED". Avatar changes pass a
 * permission check, then PictureUtils, then the avatarUrl observer.
 */
package com.quavano.personal.activity

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quavano.model.personal.EnumInfoVO
import com.quavano.model.personal.NewPersonInfoVO
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.model.personal.event.MessageEvent
import com.quavano.model.personal.toValuesList
import com.quavano.module.base.BaseActivity
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.AvatarUtils
import com.quavano.module.view.address.AddressPickerFragment
import com.quavano.open.OpenCertifyUtils
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.personal.R
import com.quavano.personal.databinding.ActivityPersonalCenterBinding
import com.quavano.personal.dialog.ChooseSexDialog
import com.quavano.personal.dialog.ChooseWheelDialog
import com.quavano.personal.utils.PictureUtils
import com.quavano.personal.viewmodel.PersonalCenterViewModel
import com.quavano.view.baseItem.BaseItemLayout
import app.jump.SchemeRouter
import app.routes.PersonalRoutes
import app.constants2.ApiUrls
import events.CallEventReporter
import com.quavano.view.kotlinextension.singleClick
import pub.devrel.easypermissions.AfterPermissionGranted

/**
 * 个人资料页
 * 展示个人基本信息并支持修改
 */
@Route(path = "/personal/center")
class PersonalCenterActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Filled from the intent's "persionId" string extra by the injector class below, and stays
     * empty when the extra is absent.
     */
    @Autowired
    @JvmField
    var persionId: String = ""

    private val viewModel: PersonalCenterViewModel by viewModels()

    /**
     * hasPermissions checks all three, and the same array is requested under request code 16 when
     * any is missing.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun getLayoutId() = R.layout.activity_personal_center

    override fun onPrepareData() {
        super.onPrepareData()
        // The companion instance is set here because cameraTask hands it to PictureUtils.
        instance = this
        setupImmersiveBar()
    }

    override fun initView(rootView: View) {
        binding = ActivityPersonalCenterBinding.bind(rootView)
        binding.tbToolbar.setNavigationOnClickListener {
            finish()
        }

        binding.avatarLayout.singleClick(1000L) {
            cameraTask()
        }

        binding.nickNameBil.singleClick(1000L) {
            // Only an uncertified user gets the real-name page. The appended parameters begin with
            // "&", so they join onto whatever query string realName() returns.
            if (!TextUtils.equals(authStatus, "CERTIFIED")){
                SchemeRouter.open(this, ApiUrls.realName()+
                        "&satoken=${WygUserManager.getInstance().token}"+
                        "&source=android")
            }
        }

        binding.sexBil.singleClick(1000L) {
            // currentPersonalInfo is assigned only in bindPersonInfo, so taps that come before the
            // first newPersonInfo result do nothing instead of throwing.
            if (!::currentPersonalInfo.isInitialized) return@singleClick
            if (!TextUtils.equals(authStatus, "CERTIFIED")) {
                // The callback updates the cached object and the row, then sends the whole object.
                // The dialog is closed later by the updateNewPersonInfoResult observer, and only
                // when that update succeeds.
                sexDialog = ChooseSexDialog { sex: String ->
                    currentPersonalInfo.personGender = sex
                    binding.sexBil.setRightText(sex)
                    viewModel.updateNewPersonInfo(currentPersonalInfo)
                }
            }
            // Shows whatever dialog the field holds, so nothing appears while it is null.
            sexDialog?.show(supportFragmentManager, "choose")
        }

        binding.identityCard.singleClick(1000L) {
            if (!TextUtils.equals(authStatus, "CERTIFIED")){
                SchemeRouter.open(this, ApiUrls.realName()+
                        "&satoken=${WygUserManager.getInstance().token}"+
                        "&source=android")
            }
        }

        binding.ancestralNativePlace.singleClick(1000L) {
            if (!TextUtils.equals(authStatus, "CERTIFIED")) {
                SchemeRouter.open(this, ApiUrls.realName()+
                        "&satoken=${WygUserManager.getInstance().token}"+
                        "&source=android")
            }
        }

        binding.liveAddress.singleClick(1000L) {
            if (!::currentPersonalInfo.isInitialized) return@singleClick
            openAddressPicker()
        }

        binding.bindPhoneBil.singleClick(1000L) {
            if (!::currentPersonalInfo.isInitialized) return@singleClick
            // The phone and mail rows open the modify page with the type id, the current value (""
            // when null) and the full profile object.
            PersonalModifyActivity.Type.PHONE.let{
                PersonalRoutes.PersonalModify.buildWithBody(it.typeId, currentPersonalInfo.mobile ?: "", currentPersonalInfo)
                    .navigation()
            }
        }

        binding.bindXmailBil.singleClick(1000L) {
            if (!::currentPersonalInfo.isInitialized) return@singleClick
            PersonalModifyActivity.Type.MAIL.let{
                PersonalRoutes.PersonalModify.buildWithBody(it.typeId, currentPersonalInfo.email ?: "", currentPersonalInfo)
                    .navigation()
            }
        }

        binding.politicalStatus.singleClick(1000L) {
            // pendingField records which row asked for options. showWheelDialog reads it when
            // enumInfo emits, so these key strings must match its when branches.
            pendingField = "personPoliticalOutlook"
            viewModel.getEnumInfo(pendingField)
        }

        binding.healthStatus.singleClick(1000L) {
            pendingField = "personHealthStatus"
            viewModel.getEnumInfo(pendingField)
        }

        binding.marriageStatus.singleClick(1000L) {
            pendingField = "personMaritalStatus"
            viewModel.getEnumInfo(pendingField)
        }
    }

    override fun refresh() {
        viewModel.enumInfo.observe(this) {
            showWheelDialog(it)
        }

        viewModel.newPersonInfo.observe(this) {
            bindPersonInfo(it)
        }

        viewModel.personalInfo.observe(this) { vo ->
            showAvatar(vo)
        }

        // An empty URL is ignored. Each change is handled in two rounds. The first URL, with the
        // flag true, clears the flag and passes the URL to updateUserInfo. The next URL, with the
        // flag false, sets it back to true, shows the toast and image, posts the event and reloads
        // personalInfo.
        viewModel.avatarUrl.observe(this) { avatar ->
            if (TextUtils.isEmpty(avatar)){
                return@observe
            }
            if (avatarUploading){
                avatarUploading = false
                viewModel.updateUserInfo(avatar)
            } else {
                avatarUploading = true
                ToastUtils.showShort(getString(R.string.avatar_update_success))

                // The nickname row's text is used as the display name that goes with the new
                // avatar.
                AvatarUtils.setAvatar(binding.avatarIv, binding.nickNameBil.rightTextView.text.toString(), avatar)

                // Posts the new URL on the event bus as an "AVATAR" MessageEvent.
                CallEventReporter.getDefault().post(MessageEvent("AVATAR", avatar))
                viewModel.getPersonalInfo()
            }
        }

        viewModel.logOffResult.observe(this) {
            sexDialog?.dismiss()
        }

        // On a failed update both dialogs stay open, so the user can pick again.
        viewModel.updateNewPersonInfoResult.observe(this) { resultOk ->
            if (resultOk) {
                sexDialog?.dismiss()
                wheelDialog?.dismiss()
            }
        }
    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 16 has
     * been granted.
     */
    @AfterPermissionGranted(16)
    private fun cameraTask() {
        if (hasPermissions()) {
            PictureUtils.updatePicToOSS(instance, binding.avatarIv, viewModel)
        } else {
         // Without permissions, an explanation dialog comes first, and the system request is made
         // only when its callback reports true.
         BasePermissionDialogManager.showAlbumCameraPermissionDialog(this) { goToSettings -> if (goToSettings) { EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_album),
                16,
                *permissions
            ) } }
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onPermissionsGranted(
        requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial offers the app settings screen. Any other denial just returns.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) { goToSettings ->
                if (goToSettings) {
                    val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" scheme URI targets this app's own details page.
                    intent.data = android.net.Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    fun hasPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, * permissions)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted/Denied and the
        // annotated cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Both objects are reloaded on every resume, so values edited on the modify page show up
        // when the user returns.
        viewModel.getPersonalInfo()
        viewModel.getNewPersonInfo(WygUserManager.getInstance().userId)
    }

    private fun showAvatar(vo: PersonalInfoVO) {
        LogUtils.d(className, "personal info is ${JSON.toJSONString(vo)}")
        // A null avatar is passed as "", together with the username.
        AvatarUtils.setAvatar(binding.avatarIv, vo.username, vo.avatar ?: "")
    }

    override fun initParams() {
        super.initParams()
        OpenCertifyUtils.getInstance().registerResultCallback(this) { data ->
            // 认证结果在此页面不作处理
            data.first
        }
    }

    /**
     * Starts as "", which counts as uncertified, so before data arrives the identity rows open the
     * real-name page.
     */
    private var authStatus: String? = ""
    private lateinit var currentPersonalInfo: NewPersonInfoVO
    private fun bindPersonInfo(v: NewPersonInfoVO) {
        val t = binding
        currentPersonalInfo = v
        // The four identity rows use bindItem's certified styling, and the rest use bindItemText.
        val certify = TextUtils.equals(v.authStatus, "CERTIFIED")
        bindItem(certify, t.nickNameBil, v.personName)
        bindItem(certify, t.sexBil, v.personGender)
        bindItem(certify, t.identityCard, v.personIdentityCardNum)
        bindItem(certify, t.ancestralNativePlace, v.nativePlace)
        bindItemText(t.politicalStatus, v.politicalOutlook)
        bindItemText(t.marriageStatus, v.maritalStatus)
        bindItemText(t.healthStatus, v.healthStatus)
        bindItemText(t.liveAddress, v.address)
        bindItemText(t.bindXmailBil, v.email)
        bindItemText(t.bindPhoneBil, v.mobile)
        authStatus = v.authStatus
    }

    fun bindItem(certify: Boolean, bil: BaseItemLayout, text: String?) {
        // A null value shows "未设置". The text color is secondary when certified and the unce color
        // otherwise.
        bil.setRightText(text ?: "未设置")
        bil.setRightTextColor(if (certify) {
            ContextCompat.getColor(this, R.color.wyg_color_text_secondary)
        } else ContextCompat.getColor(this, R.color.wyg_color_text_unce))
        bil.setRightIcon(
            ContextCompat.getDrawable(this, R.drawable.baseline_arrow_forward_ios_24),
            certify
        ) // 控制箭头显示
    }

    fun bindItemText(bil: BaseItemLayout, text: String?){
        // On API 23 and above, empty text shows the no_setting string in the secondary color.
        // Below that, the text is set as given, using the getColor overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(text)){
                bil.setRightText(getString(R.string.no_setting))
                bil.setRightTextColor(resources.getColor(R.color.wyg_color_text_secondary, null))
            } else {
                bil.setRightText(text)
                bil.setRightTextColor(resources.getColor(R.color.wyg_color_text_primary_dark, null))
            }
        } else {
            bil.setRightText(text)
            bil.setRightTextColor(resources.getColor(R.color.wyg_color_text_primary_dark))
        }
    }

    private fun openAddressPicker() {
        AddressPickerFragment(0).showPicker(
            supportFragmentManager
        ) { province, city, county ->
            val addressText = buildString {
                append(province.name)
                append(if (!city?.name.isNullOrEmpty()) city?.name else "")
                append(if (!county?.name.isNullOrEmpty()) county?.name else "")
            }
            binding.liveAddress.setRightText(addressText)

            currentPersonalInfo.address = buildString {
                append(province.name)
                if (!city?.name.isNullOrEmpty()) {
                    append("/${city?.name}")
                    if (!county?.name.isNullOrEmpty()) {
                        append("/${county?.name}")
                    }
                }
            }
            viewModel.updateNewPersonInfo(currentPersonalInfo)
        }
    }


    private lateinit var binding: ActivityPersonalCenterBinding
    private var sexDialog: ChooseSexDialog? = null

    private var wheelDialog: ChooseWheelDialog? = null

    private fun showWheelDialog(vo: EnumInfoVO) {
        if (!::currentPersonalInfo.isInitialized) return
        // Null and empty entries are dropped. If nothing is left, no dialog opens.
        val options = vo.toValuesList().mapNotNull { it }.filter { it.isNotEmpty() }.toMutableList()
        if (options.isEmpty()) return

        // The picked string is written to the field that pendingField names, and the whole object
        // is then sent.
        wheelDialog = ChooseWheelDialog(options) { strKey ->
            when (pendingField) {
                "personPoliticalOutlook" -> {
                    currentPersonalInfo.politicalOutlook = strKey
                    binding.politicalStatus.setRightText(strKey)
                }
                "personHealthStatus" -> {
                    currentPersonalInfo.healthStatus = strKey
                    binding.healthStatus.setRightText(strKey)
                }
                "personMaritalStatus" -> {
                    currentPersonalInfo.maritalStatus = strKey
                    binding.marriageStatus.setRightText(strKey)
                }
            }
            viewModel.updateNewPersonInfo(currentPersonalInfo)
        }
        wheelDialog?.show(supportFragmentManager, "changePerson")
    }

    /**
     * Stays "" until one of the three enum rows is tapped.
     */
    private var pendingField: String = ""

    /** 为 true 时，下一次收到的头像地址需要上传 */
    private var avatarUploading = true

    companion object{

        /**
         * Assigned in onPrepareData. Reading it before then throws, because it is lateinit.
         */
        lateinit var instance: PersonalCenterActivity

    }
}
