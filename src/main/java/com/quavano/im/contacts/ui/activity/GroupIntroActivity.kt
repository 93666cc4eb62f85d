/*
 * Shows a group's profile page: the group id from the route loads the group detail, the detail
 * fills the page, and one button either opens the group chat or sends a join request. initParams
 * injects the route arguments and registers the storage-permission launcher. initView binds the
 * layout and attaches the LiveData observers, and initData then sends the first detail request.
 * The QR observer stores the view it inflates in qrCodeView, and the launcher's result callback
 * captures that view to share it.
 */
package com.quavano.im.contacts.ui.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityGroupIntroBinding
import com.quavano.model.contact.entity.enum_.GroupLabelType
import com.quavano.model.contact.entity.enum_.VerifyType
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.req.ImGetGroupQrCodeReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ForbiddenEnum
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.permission.GrantStoragePermissionContract
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.dialog.WygCommonDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.setMarginsAndLayout
import com.quavano.view.kotlinextension.setNoMultipleClickListener
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.notify.GroupDialogs
import app.text2.Base64Images
import com.alibaba.android.arouter.launcher.ARouter
import app.routes.ImRoutes
import app.share2.ShareUtils

@Route(path = "/contact/GroupIntroActivity")
class GroupIntroActivity : ImBaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    /**
     * Assigned in initView, and only after that are observers attached, so every observer callback
     * can write to it.
     */
    private lateinit var binding: ImActivityGroupIntroBinding
    private val groupInfoViewModel: GroupInfoViewModel by viewModels()

    /**
     * Replaced each time a QR code arrives, so sharing always captures the most recently inflated
     * QR layout.
     */
    private var qrCodeView: View? = null
    /**
     * Registered in initParams, before the activity starts, as registerForActivityResult requires.
     */
    private lateinit var qrCodeLauncher: ActivityResultLauncher<Void?>

    /**
     * Defaults to empty when the route carries no id, and is still sent in the detail, QR and join
     * requests.
     */
    @Autowired(name = "imGroupId")
    @JvmField
    var groupId: String = ""

    /**
     * Nullable, and passed to the join request through booleanOrFalse, so null is sent as false.
     */
    @Autowired(name = "isQrcode")
    @JvmField
    var qrCode: Boolean? = false
    /**
     * Copied from the latest group detail and used only to check whether GROUP_APPLY hides the
     * join button.
     */
    private var forbiddenEnumList: List<String>? = null

    private var groupName = ""

    override fun initParams() {
        super.initParams()
        // Must run before initData, because initData reads groupId and an empty id would be sent
        // otherwise.
        ARouter.getInstance().inject(this)
        qrCodeLauncher = registerForActivityResult(
            GrantStoragePermissionContract()
        ) { grant: Boolean ->
            if (grant) {
                // If no QR layout has been inflated yet, a granted permission shares nothing.
                qrCodeView?.let {
                    val bitmap = ShareUtils.captureView(it)
                    ShareUtils.shareBitmap(this, bitmap)
                }
            } else {
                ToastUtils.showShort(R.string.im_base_rationale_permission_storage_open_tips)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.im_activity_group_intro
    }

    override fun onPrepareData() {
        super.onPrepareData()
        // The status bar becomes transparent, so initView adds the status bar height as the
        // toolbar's top margin.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView(rootView: View) {
        binding = ImActivityGroupIntroBinding.bind(rootView)
        //  通过代码设置上边界
        binding.imGroupIntroToolbarCl.setMarginsAndLayout(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        binding.imGroupIntroBackIv.setNoMultipleClickListener {
            finish()
        }
        // Each tap requests a new QR code, and each response inflates a new layout and opens a new
        // dialog.
        binding.imGroupIntroQrcodeIv.setNoMultipleClickListener {
            groupInfoViewModel.getGroupQrCode(ImGetGroupQrCodeReq(groupId, "GROUP"))
        }

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun refresh() {
    }

    /**
     * The response arrives through groupDetailLive. addGroupLive can also trigger the same request
     * again.
     */
    override fun initData() {
        groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))
    }


    private fun observeViewModel() {
        // 申请群聊结果
        groupInfoViewModel.addGroupLive.observe(this) { ret ->
            // 是否需要群主确认，需要等确认完申请通过后才刷新群内信息
            if (ret.first != null) {
                // When the group lets the user in directly, the detail is loaded again so isJoin
                // turns true and the button changes to send message. Otherwise a toast shows the
                // group name that was passed to addGroup.
                if (ret.first?.directEntryGroup.booleanOrFalse) groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))
                else
                    ToastUtils.showShort("您申请加入\"${ret.second}\"，正在等待群主确认中")
            }
        }

        //群聊基本信息
        groupInfoViewModel.groupDetailLive.observe(this) { groupInfo ->
            groupInfo ?: return@observe
            forbiddenEnumList = groupInfo.forbiddenEnumList
            // With no avatar, the logo keeps its old image and gets no preview click listener.
            groupInfo.avatar?.let { icon ->
                IMAvatarUtils.setAvatar(binding.imGroupIntroLogo, groupInfo.name, icon)
                binding.imGroupIntroLogo.setNoMultipleClickListener {
                    MediaBrowserLauncher.showGlideImage(this@GroupIntroActivity, icon, true)
                }
            }
            // A null or empty name falls back to a default group label. For example, with a total
            // of 12 the title reads that label followed by (12).
            groupName = if (groupInfo.name.isNullOrEmpty()) "群聊" else groupInfo.name ?: ""
            binding.imGroupIntroNameTv.text = "$groupName(${groupInfo.total})"
            binding.imGroupIntroDescTv.text = groupInfo.desc
            binding.imGroupIntroIdTv.text = "ID:${groupInfo.imGroupId}"
            // Any groupType other than INNER's name, including null, shows the external-group
            // label.
            binding.imGroupIntroTypeTv.text =
                if (groupInfo.groupType == GroupLabelType.INNER.name) "内部群" else "外部群"
            // Each optional row is hidden when its value is null or empty. Its text is still set
            // below, using "" in place of null.
            binding.imGroupIntroAddressCl.setVisibleOrGone(!groupInfo.location.isNullOrEmpty())
            binding.imGroupIntroLabelCl.setVisibleOrGone(!groupInfo.industryName.isNullOrEmpty())
            binding.imGroupIntroSourceCl.setVisibleOrGone(!groupInfo.source.isNullOrEmpty())
            binding.imGroupIntroStageCl.setVisibleOrGone(!groupInfo.projectPhase.isNullOrEmpty())
            binding.imGroupIntroCompanyCl.setVisibleOrGone(!groupInfo.groupBelong.isNullOrEmpty())

            binding.imGroupIntroAddressTv.text = groupInfo.location ?: ""
            binding.imGroupIntroLabelTv.text = groupInfo.industryName ?: ""
            binding.imGroupIntroSourceTv.text = groupInfo.source ?: ""
            binding.imGroupIntroStageTv.text = groupInfo.projectPhase ?: ""
            binding.imGroupIntroCompanyTv.text = groupInfo.groupBelong ?: ""

            // A member always sees the button, whatever the forbidden list holds.
            if (groupInfo.isJoin.booleanOrFalse) {
                binding.imGroupIntroApplyCl.setVisible()
                binding.imGroupIntroApplyTv.text = "发消息"
            } else {
                binding.imGroupIntroApplyTv.text = "申请加入"
                // For a non-member, a null list gives false through booleanOrFalse, so the button
                // shows. It is hidden only when the list contains GROUP_APPLY.
                binding.imGroupIntroApplyCl.setVisibleOrGone(
                    !forbiddenEnumList?.contains(ForbiddenEnum.GROUP_APPLY.name).booleanOrFalse
                )
            }
            // Set again on every emission, so the click uses the groupInfo from the latest detail.
            binding.imGroupIntroApplyTv.setNoMultipleClickListener {
                if (groupInfo.isJoin.booleanOrFalse) {
                    ImRoutes.ChatRoute.buildPostcard(
                        groupInfo.imGroupId.toString(),
                        ChatType.GROUP.name,
                        ""
                    ).navigation()
                } else
                    GroupDialogs.createApplyJoinDialog(
                        this@GroupIntroActivity,
                        groupInfo.name ?: ""
                    ) {
                        // The join request is sent only when the dialog reports true, and the
                        // group name goes along for the pending-approval toast.
                        if (it) {
                            groupInfoViewModel.addGroup(
                                ImAddGroupReq(
                                    WygUserManager.instance.getImUserId(),// 申请加入时使用当前登录用户的id
                                    groupId,
                                    null,
                                    VerifyType.APPLY.type,
                                    qrCode.booleanOrFalse
                                ), groupInfo.name ?: ""
                            )
                        }
                    }.show()
            }
        }
        // 群聊二维码
        groupInfoViewModel.qrCodeLive.observe(this) { qrCodeBase64 ->
            qrCodeBase64?.run {
                // When decoding fails, the image and both click listeners are skipped, but the
                // dialog below still opens with the empty layout.
                val bitmap = Base64Images().decodeBase64Bitmap(qrCodeBase64)
                // Declared before the listeners so the close lambda reads the dialog that is
                // assigned further down, after it is created.
                var qrDialog: Dialog? = null
                qrCodeView =
                    LayoutInflater.from(this@GroupIntroActivity).inflate(R.layout.im_layout_group_qr_code, null)
                bitmap?.run {
                    qrCodeView?.run {
                        findViewById<ImageView>(R.id.imv_qr_code)?.setImageBitmap(bitmap)
                    }
                    qrCodeView?.findViewById<TextView>(R.id.tv_save_qr_code)
                        ?.setNoMultipleClickListener {
                            // Launches the storage-permission contract. Capture and sharing happen
                            // in the callback registered in initParams.
                            qrCodeLauncher.launch(null)
                        }
                    qrCodeView?.findViewById<ImageView>(R.id.imv_close_qr_dialog)
                        ?.setNoMultipleClickListener {
                            qrDialog?.dismiss()
                        }
                }
                qrDialog = WygCommonDialog.Builder(this@GroupIntroActivity)
                    .setCustomView(qrCodeView)
                    .hideButtonArea()
                    .create().apply {
                        show()
                    }
            }
        }
    }


    /**
     * Only permanently denied permissions get the settings dialog. Other denials do nothing here.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(
                this,
                perms
            ) { isGoSetting: Boolean ->
                if (isGoSetting) {
                    // Opens this app's system details page, where the user can grant the
                    // permission by hand.
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.setData(Uri.fromParts("package", packageName, null))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Grants and rationale answers from EasyPermissions need no action here. Storage access for
     * sharing comes through qrCodeLauncher.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onRationaleAccepted(requestCode: Int) {}

    override fun onRationaleDenied(requestCode: Int) {}
}
