/*
 * Shows a group chat's settings page and lets the current user act on the group according to their
 * role. Loading runs as a chain of observers. onResume asks for the user's own membership.
 * onMemberInfoLoaded sets memberType and asks for the group detail. bindGroupDetail stores the
 * detail's flags and requests the first member page, sized for the role, and updateMemberList
 * fills the grid from it. Switches and dialogs send requests through the view models, and most
 * success observers fetch the detail again so the page redraws. Leaving, dissolving or entering
 * the chat posts a LiveEventBus event and finishes the screen.
 */
package com.quavano.im.contacts.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants2.ApiUrls
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import pub.devrel.easypermissions.AfterPermissionGranted
import valrovex.loader.CropLauncher
import valrovex.loader.GlideImageLoader
import com.quavano.enterprise.EnterpriseViewModel
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.base.GroupAvatarBottomDialog
import com.quavano.im.chat.chatrecord.ChatSearchType
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.im.contacts.base.ExitGroupDialog
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.contacts.request.RobotViewModel
import com.quavano.im.contacts.ui.adapter.GroupMemberAdapter
import com.quavano.im.contacts.ui.contract.GroupInfoContract
import com.quavano.im.contacts.utils.IMAvatarImageView
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityGroupInfoBinding
import com.quavano.im.databinding.ImItemRobotBinding
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.contact.entity.enum_.GroupLabelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.quavano.model.contact.entity.enum_.MemberType
import com.quavano.model.contact.entity.enum_.OperaType
import com.quavano.model.contact.entity.req.ReportReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.RobotResp
import com.quavano.model.file.ServiceEnum
import com.quavano.model.im.req.GroupDescSettingEnum
import com.quavano.model.im.req.ImGetGroupQrCodeReq
import com.quavano.model.im.req.ImGroupDescReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImGroupSettingReq
import com.quavano.model.im.req.ImLeaveGroupReq
import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.model.im.resp.ForbiddenEnum
import com.quavano.model.im.resp.GroupCreateType
import com.quavano.model.im.resp.GroupRelationshipType
import com.quavano.model.im.resp.GroupType
import com.quavano.model.im.resp.ImChatGroupDetailResp
import com.quavano.model.im.resp.ImOssSaveFileResp
import com.quavano.model.im.resp.MsgContentType
import com.quavano.model.personal.Tenant
import com.quavano.module.dialog.TextChooseBottomDialog
import com.quavano.module.manager.BasePermissionDialogManager
import com.quavano.module.manager.WygUserManager
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.oss.OssUploadManger
import com.quavano.module.permission.GrantStoragePermissionContract
import pub.devrel.easypermissions.EasyPermissions
import com.quavano.view.dialog.WygCommonDialog
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.onClick
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setTextColorRes
import com.quavano.view.kotlinextension.setVisible
import com.quavano.view.kotlinextension.setVisibleOrGone
import app.chat.notify.GroupDialogs
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.launch
import app.media2.MediaGalleryHelper
import qrcode.QrCodeEncoder
import app.routes.ContactRoutes
import app.routes.ImRoutes
import screenshot.ScreenshotUtils
import app.jump.SchemeRouter

@Route(path = "/contact/GroupInfoActivity")
class GroupInfoActivity : ImBaseActivity(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    /**
     * Filled from the route extra "imGroupId" by the ARouter inject call in initParams. Every
     * request on this screen is keyed by it, so it must be injected before any view model call.
     */
    @Autowired(name = "imGroupId")
    @JvmField
    var groupId: String = ""

    private lateinit var binding: ImActivityGroupInfoBinding
    /**
     * Holds the most recently inflated QR layout so the storage permission callback can capture it
     * after the user taps save. It is null until a QR code arrives.
     */
    private var qrCodeView: View? = null
    internal val groupInfoViewModel by viewModels<GroupInfoViewModel>()
    internal val imManagerViewModel by viewModels<ImManagerViewModel>()
    /**
     * The cached group flags (allowModifyName, allSilence, atAll, adminConfirm, privateGroup,
     * ordinaryInvent) are refreshed by bindGroupDetail and sent together by updateGroupSetting, so
     * each toggle resends the whole set.
     */
    internal var allowModifyName = false
    internal val imViewModel by viewModels<ImViewModel>()
    internal var groupName: String? = null
    internal var memberRemark: String? = null
    private var groupLabelType: String = ""
    /**
     * Stays MEMBER until onMemberInfoLoaded maps the server's member type. bindGroupDetail,
     * updateMemberList and the click handlers all branch on it.
     */
    internal var memberType: MemberType = MemberType.MEMBER
    private val robotViewModel by viewModels<RobotViewModel>()
    /**
     * Returned by isCloseAnimationEnabled. onChatEntered clears it just before finishing.
     */
    private var finishOnExit = true
    /**
     * Names of forbidden features, taken from the group detail. A null list reads as nothing
     * forbidden, because each contains check goes through booleanOrFalse.
     */
    internal var forbiddenEnumList: List<String>? = null
    private var allSilence: Boolean = false
    private var atAll: Boolean = false
    private var adminConfirm: Boolean = false
    private var privateGroup: Boolean = false
    private var groupAttr: String? = GroupRelationshipType.COMPANY.name
    internal var tenantId: String? = ""
    private var groupBelong: String? = ""
    private var tenantAvatar: String? = ""
    private var createType: String? = GroupCreateType.AUTO.name
    private var ordinaryInvent: Boolean = false
    internal val enterpriseViewModel by viewModels<EnterpriseViewModel>()
    /**
     * One-shot choice read by onTenantLoaded: true opens the create-enterprise page, false opens
     * the join page, and null does nothing. It is reset to null after each tenant emission.
     */
    internal var pendingTenant: Boolean? = null
    private var robotList: ArrayList<RobotResp> = arrayListOf()
    /**
     * Backs the member grid. onMemberItemClick indexes it by adapter position, so it must match
     * what updateMemberList last gave the adapter, action tiles included.
     */
    private var memberList: ArrayList<GroupMemberResp> = arrayListOf()
    private lateinit var memberAdapter: GroupMemberAdapter<GroupMemberResp>
    /**
     * Both launchers are registered in initParams, before the activity is started, as the Activity
     * Result API requires.
     */
    private lateinit var storagePermissionLauncher: ActivityResultLauncher<Void?>
    private lateinit var groupManagerLauncher: ActivityResultLauncher<String?>
    override fun getLayoutId(): Int {
        return R.layout.im_activity_group_info
    }

    /**
     * Runs before initView, so groupId and both launchers exist by the time any click or observer
     * can use them.
     */
    override fun initParams() {
        super.initParams()
        // 注入路由参数 不然获取不到其他值
        ARouter.getInstance().inject(this)

        //注册权限回调
        storagePermissionLauncher =
            registerForActivityResult(GrantStoragePermissionContract()) { grant ->
                if (grant) {
                    // On grant, the root gets the QR background only for the capture, so the saved
                    // bitmap includes it, and the background is removed again afterwards. On
                    // denial only a toast is shown.
                    val rootCl =
                        qrCodeView?.findViewById<ConstraintLayout>(R.id.root_cl)
                    rootCl?.setBackgroundResource(R.mipmap.im_qrcode_bg)
                    qrCodeView?.findViewById<ConstraintLayout>(R.id.root_cl)?.let {
                        ScreenshotUtils.saveBitmap(this, ScreenshotUtils.captureView(it))
                        qrCodeView?.findViewById<ConstraintLayout>(R.id.root_cl)?.background =
                            null
                    }
                } else {
                    ToastUtils.showShort(R.string.im_base_rationale_permission_storage_open_tips)
                }
            }

        // The group-manager screen reports whether anything changed. Only a true result refetches
        // the detail; a null result counts as false.
        groupManagerLauncher =
            registerForActivityResult(GroupInfoContract()) { refresh ->
                if (refresh.booleanOrFalse) {
                    groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))
                }
            }

    }

    /**
     * Order matters here. The binding must exist before initMemberView and initView touch views.
     * The adapter must exist before initObserver can deliver a member page to updateMemberList.
     */
    override fun initView(rootView: View) {
        binding = ImActivityGroupInfoBinding.bind(rootView)
        binding.itemMakeChatTop.showSwitch()
        binding.itemSetMute.showSwitch()
        //群成员列表
        initMemberView()
        initView()
        initObserver()

    }

    /**
     * With five columns, a full page of ten cells fills exactly two rows. Clicks go to
     * onMemberItemClick with the adapter position.
     */
    private fun initMemberView() {
        memberAdapter = GroupMemberAdapter()
        memberAdapter.setOnItemClickListener { adapter, view, position ->
            onMemberItemClick(adapter, view, position) }

        binding.imGroupInfoMemberRv.apply {
            layoutManager = GridLayoutManager(this@GroupInfoActivity, 5)
            adapter = memberAdapter
        }
    }

    /**
     * Binds the click handlers that do not depend on the group detail; the others are bound in
     * bindGroupDetail once the detail arrives. The label list is set up here with an empty block,
     * so bindGroupDetail only assigns models to it.
     */
    private fun initView() {
        binding.imGroupInfoChatCleanCl.setOnClickListener {
            onSettingClick(it)

        }
        binding.imGroupInfoMemberMoreLl.setOnClickListener { onMemberListClick(it) }
        binding.imGroupInfoTransferCl.setOnClickListener(DebouncedClickListener(binding.imGroupInfoTransferCl, 500, this))
        binding.imGroupInfoRobotCl.onClick {
            ContactRoutes.RobotManagerRoute.buildPostcard(groupId, false).navigation()
        }
        binding.imGroupInfoGroupNameCl.setOnClickListener(EditGroupNameClickListener(binding.imGroupInfoGroupNameCl, 500, this))
        binding.imGroupInfoLabRv.linear(RecyclerView.HORIZONTAL).setup {}
        binding.imGroupInfoChatOut.onClick {
            showExitGroupDialog()
        }
        binding.imGroupInfoReportCl.onClick {
            showReportDialog()
        }
        binding.clUpdateNickInGroup.setOnClickListener(NicknameEditClickListener(binding.clUpdateNickInGroup, 500, this))
    }

    /**
     * Every observer is tied to this activity's lifecycle, so its callbacks stop after
     * destruction. Several handlers refetch the detail, which reruns bindGroupDetail and, through
     * it, the member page request.
     */
    private fun initObserver() {
        groupInfoViewModel.descUpdatingLive.observe(this) { ok ->
            onOperationSucceeded(ok)
        }

        imManagerViewModel.clearChatMsgId.observe(this) { msg ->
            onMessagesCleared(msg)
        }
        // A member page arrives only after bindGroupDetail requested it, so memberType,
        // ordinaryInvent and forbiddenEnumList are already current when updateMemberList runs.
        groupInfoViewModel.groupMemberPageLive.observe(this) { it ->
            updateMemberList(it)
        }
        groupInfoViewModel.groupDetailLive.observe(this) {
            bindGroupDetail(it)
        }

        robotViewModel.ownRobotListLiveData.observe(this) {

            updateRobotList(it)
        }
        groupInfoViewModel.qrCodeLive.observe(this) {
            showQrCodeDialog(it)
        }
        groupInfoViewModel.groupMemberDetailLive.observe(this) {
            onMemberInfoLoaded(it)
        }
        imManagerViewModel.dissolveGroupId.observe(this) {
            onGroupDissolved(it)
        }
        imManagerViewModel.memberLeaveGroupId.observe(this) {
            onGroupExited(it)
        }
        imManagerViewModel.nickInGroupRemark.observe(this) {
            onRemarkUpdated(it)
        }
        imManagerViewModel.groupName.observe(this) {
            onGroupNameUpdated(it)
        }
        // An enter-chat event from the bus closes this screen through onChatEntered.
        LiveEventBus.get<String>("im_event_enter_chat")
            .observe(this) {
                onChatEntered(it)
            }
        groupInfoViewModel.reportLive.observe(this) {
            onReportSucceeded(it)
        }
        // joinAuthLive is handled by onNameModified, which shows a toast and refetches the user's
        // membership.
        groupInfoViewModel.joinAuthLive.observe(this) {
            onNameModified(it)
        }
        groupInfoViewModel.inGroupLive.observe(this) {
            onInviteChecked(it)
        }
        // The file result is acted on only while CommonStatusManager.isSelectable is set;
        // onImageMessageReceived consumes that flag.
        CommonStatusManager.instance.fileResult.observe(this) {
            onImageMessageReceived(it)
        }
        groupInfoViewModel.avatarUpdatingLive.observe(this) {
            onUpdateSucceeded(it)
        }
        // tenantLiveData is nullable. When it is null no tenant observer is registered, and
        // onTenantLoaded never runs.
        WygUserManager.instanceLazy.tenantLiveData?.observe(this, Observer { tenant ->
            onTenantLoaded(tenant)
        })
    }

    /**
     * Rebuilds the member grid. The page size requested in bindGroupDetail leaves room for the
     * action tiles, so a full page fills two rows of the five-column grid. For a leader or
     * manager, 8 members plus ADD and REDUCE make 10 cells. For a member with ordinaryInvent that
     * is not forbidden, 9 members plus ADD make 10. Otherwise the grid holds 10 members.
     */
    private fun updateMemberList(it: CommonPageResp<GroupMemberResp>?) {
        // The list is cleared first. A null or empty page therefore leaves the grid empty and
        // returns early, so the "more" link and the manager strip keep their previous state.
        memberList.clear()
        if (it == null) {
            memberAdapter.setList(memberList)
            return
        }
        if (it.records.isEmpty()) {
            memberAdapter.setList(memberList)
            return
        }
        memberList.addAll(it.records)
        // Leaders and managers always get a REDUCE tile, with an ADD tile before it unless
        // GROUP_ALLOW_ADMIN_INVENT is forbidden. The more link shows when the group has over 8
        // members, which matches their page size of 8.
        if (memberType != MemberType.MEMBER) {
            if (memberList.size > 0) {
                if (forbiddenEnumList?.contains(ForbiddenEnum.GROUP_ALLOW_ADMIN_INVENT.name).booleanOrFalse) {

                } else {
                    memberList.add(
                        GroupMemberResp(
                            operaType = OperaType.ADD.ordinal,
                        )
                    )
                }

                memberList.add(
                    GroupMemberResp(
                        operaType = OperaType.REDUCE.ordinal,
                    )
                )
            }
            if (it.total > 8L) {
                binding.imGroupInfoMemberMoreLl.setVisible()
            } else {
                binding.imGroupInfoMemberMoreLl.setGone()
            }
        } else {
            // Plain members get an ADD tile only when ordinaryInvent is set and
            // GROUP_ALLOW_ORDINARY_INVENT is not forbidden. The more-link threshold equals that
            // case's page size, 9 or otherwise 10. For example, with a total of 10 and adding
            // allowed, the grid shows 9 members plus ADD and the link appears.
            if (ordinaryInvent)
                if (forbiddenEnumList?.contains(ForbiddenEnum.GROUP_ALLOW_ORDINARY_INVENT.name).booleanOrFalse) {
                    if (it.total > 10L) {
                        binding.imGroupInfoMemberMoreLl.setVisible()
                    } else {
                        binding.imGroupInfoMemberMoreLl.setGone()
                    }
                } else {
                    if (it.total > 9L) {
                        binding.imGroupInfoMemberMoreLl.setVisible()
                    } else {
                        binding.imGroupInfoMemberMoreLl.setGone()
                    }

                    if (memberList.size > 0) {
                        memberList.add(
                            GroupMemberResp(
                                operaType = OperaType.ADD.ordinal,
                            )
                        )
                    }
                }
            else {
                if (it.total > 10L) {
                    binding.imGroupInfoMemberMoreLl.setVisible()
                } else {
                    binding.imGroupInfoMemberMoreLl.setGone()
                }
            }
        }
        memberAdapter.setList(memberList)
        //群管理员列表
        binding.imGroupInfoManagerRv.linear(RecyclerView.HORIZONTAL).setup {
            // Rows are typed as Any, but every model is read back as GroupMemberResp, so only
            // GroupMemberResp models may be assigned to this list.
            addType<Any> {
                R.layout.im_item_group_manager_title
            }
            onBind {
                val model = getModel<GroupMemberResp>()
                val logo = findView<IMAvatarImageView>(R.id.item_group_manager_logo)
                // 多于五位时第五格是"更多"
                logo.setVisibleOrGone(model.isMore != true)
                if (model.isMore != true) IMAvatarUtils.setAvatar(logo, model.memberName, model.memberAvatar)
                findView<TextView>(R.id.item_group_manager_name).text = if (model.isMore == true) "更多" else model.memberName
            }
        }

        // Managers are picked from the loaded page only, so a manager outside that page does not
        // appear here. With more than five, the first four are kept and an isMore tile is added as
        // the fifth. For example, 7 managers become 4 names plus "更多", while exactly 5 are shown
        // as they are.
        var managerList = memberList.filter { item ->
            item.memberType == MemberType.MANAGER.name
        }.toMutableList()
        if (managerList.size > 5) {
            val tempList = ArrayList<GroupMemberResp>()
            managerList.subList(0, 4).forEach {
                // isMore is reset on the kept entries, because the binder shows the avatar only
                // when isMore is not true.
                it.isMore = false
                tempList.add(it)
            }
            tempList.add(
                GroupMemberResp(
                    isMore = true
                )
            )
            managerList = tempList
        }
        binding.imGroupInfoManagerRv.models = managerList
    }

    /**
     * Copies the detail's flags into fields, rebinds the switches, sets role-dependent visibility
     * and texts, then requests page 1 of the members. A null detail skips all of that and only
     * binds the record search, manager and QR handlers below.
     */
    private fun bindGroupDetail(d: ImChatGroupDetailResp?) {
        binding.apply {
            if (d != null) {
                // Fields are assigned before any switch is bound, because updateGroupSetting reads
                // them as soon as a switch changes.
                this@GroupInfoActivity.forbiddenEnumList = d.forbiddenEnumList
                allSilence = d.isAllSilence.booleanOrFalse
                atAll = d.isAtAll.booleanOrFalse
                adminConfirm = d.isAdminConfirm.booleanOrFalse
                privateGroup = d.isPrivate.booleanOrFalse
                allowModifyName = d.isModifyName.booleanOrFalse
                this@GroupInfoActivity.groupLabelType =
                    d.groupType ?: GroupLabelType.INNER.name
                createType = d.createType
                this@GroupInfoActivity.groupAttr = d.groupAttr
                this@GroupInfoActivity.tenantId = d.tenantId ?: ""
                this@GroupInfoActivity.groupBelong = d.groupBelong ?: ""
                this@GroupInfoActivity.tenantAvatar = d.tenantAvatar ?: ""
                this@GroupInfoActivity.groupName = d.name

                this@GroupInfoActivity.ordinaryInvent = d.isOrdinaryInvent ?: false
                itemAtAll.setSwitchListener(this@GroupInfoActivity.atAll) { _, isChecked ->
                    onAtAllToggled(isChecked)
                }
                // The top and mute handlers both write into this same detail object, so each
                // request carries the latest state of both flags.
                itemMakeChatTop.setSwitchListener(d.isTop.booleanOrFalse) { _, isChecked ->
                    onTopToggled(d, isChecked)
                }
                // The mute switch shows the inverse of isNotice, and its handler inverts back:
                // turning mute on sends isNotice false.
                itemSetMute.setSwitchListener(!d.isNotice.booleanOrFalse) { _, isChecked ->
                    onNoticeToggled(d, isChecked)
                }
                // Changing private chat first shows a confirmation dialog; PrivateChatToggleAction
                // receives the new value.
                itemAllowSideText.setSwitchListener(d.isForbiddenPrivateChat.booleanOrFalse) { _, isChecked ->
                    onForbiddenChatToggled(isChecked)
                }
                itemAllowUpdateNick.setSwitchListener(this@GroupInfoActivity.allowModifyName) { _, isChecked ->
                    onAllowModifyNameToggled(isChecked)

                }
                // Passes the detail's group id as text to the group-manager contract. Its result
                // comes back through groupManagerLauncher.
                imGroupInfoWayCl.onClick {
                    groupManagerLauncher.launch(
                        d.imGroupId.toString()
                    )
                }
                // Visibility by role. Members see none of the manager, transfer, dissolve or way
                // rows. Managers see the management rows but not transfer or dissolve. Leaders
                // also see transfer, dissolve unless GROUP_REMOVE is forbidden, and the group type
                // row. Managers and leaders also trigger the robot list load. Any other member
                // type changes nothing here.
                when (memberType) {
                    MemberType.MEMBER -> {
                        //关闭扩群
                        imGroupInfoGroupTypeCl.setGone()
                        //群聊名称
                        imGroupInfoGroupNameCl.setVisible()

                        //管理员
                        imGroupInfoManagerCl.setGone()
                        imGroupInfoTransferCl.setGone()
                        imGroupInfoDissolveCl.setGone()
                        imGroupInfoManagerTitle.setGone()
                        itemAtAll.setGone()
                        itemAllowUpdateNick.setGone()
                        imGroupInfoWayCl.setGone()

                    }

                    MemberType.MANAGER -> {
                        //管理员变更
                        imGroupInfoManagerCl.setVisible()
                        robotViewModel.getRobotOwnList(groupId)
                        //转让群聊
                        imGroupInfoTransferCl.setGone()
                        //关闭扩群
                        imGroupInfoGroupTypeCl.setGone()
                        //解散群聊
                        imGroupInfoDissolveCl.setGone()
                        imGroupInfoManagerTitle.setVisible()
                        itemAtAll.setVisible()
                        itemAllowUpdateNick.setVisible()
                        imGroupInfoWayCl.setVisible()
                        //群聊名称
                        imGroupInfoGroupNameCl.apply {
                            if (forbiddenEnumList?.contains(ForbiddenEnum.GROUP_NAME.name).booleanOrFalse) {
                                setGone()
                            } else {
                                setVisible()
                            }
                        }
                    }

                    MemberType.LEADER -> {
                        //管理员变更
                        imGroupInfoManagerCl.setVisible()
                        robotViewModel.getRobotOwnList(groupId)
                        //转让群聊
                        imGroupInfoTransferCl.setVisible()
                        //关闭扩群
                        imGroupInfoGroupTypeCl.apply {
                            // Shown only for INNER groups created MANUAL. The click opens the
                            // switch-to-external dialog only while the stored type is still INNER.
                            setVisibleOrGone(groupLabelType == GroupLabelType.INNER.name && d.createType == GroupCreateType.MANUAL.name)
                        }
                        imGroupInfoGroupTypeCl.onClick {
                            if (groupLabelType == GroupLabelType.INNER.name) {
                                GroupDialogs.createSwitchExternalGroupDialog(this@GroupInfoActivity, ChangeTypeAction(this@GroupInfoActivity)).show()
                            }
                        }

                        //解散群聊
                        imGroupInfoDissolveCl.apply {
                            setVisibleOrGone(forbiddenEnumList?.contains(ForbiddenEnum.GROUP_REMOVE.name).booleanOrFalse.not())
                        }
                        //管理员
                        imGroupInfoManagerTitle.setVisible()
                        itemAtAll.setVisible()
                        itemAllowUpdateNick.setVisible()
                        imGroupInfoWayCl.setVisible()
                        //群聊名称
                        imGroupInfoGroupNameCl.apply {
                            if (forbiddenEnumList?.contains(ForbiddenEnum.GROUP_NAME.name).booleanOrFalse) {
                                setGone()
                            } else {
                                setVisible()
                            }
                        }
                    }

                    else -> {}
                }
                //禁止私聊
                itemAllowSideText.apply {
                    // The private chat row and the robot row are each hidden when their feature is
                    // forbidden.
                    setVisibleOrGone(forbiddenEnumList?.contains(ForbiddenEnum.FORBIDDEN_PRIVATE_CHAT.name).booleanOrFalse.not())

                }
                //机器人
                imGroupInfoRobotCl.setVisibleOrGone(forbiddenEnumList?.contains(ForbiddenEnum.ROBOT.name).booleanOrFalse.not())
                // For COMPANY or DEPT groups the leave button always shows, whatever the forbidden
                // list says. Other groups hide it when LEAVE_GROUP is forbidden.
                if (groupAttr == GroupRelationshipType.COMPANY.name || groupAttr == GroupRelationshipType.DEPT.name) {
                    imGroupInfoChatOut.setVisible()
                } else {
                    imGroupInfoChatOut.setVisibleOrGone(forbiddenEnumList?.contains(ForbiddenEnum.LEAVE_GROUP.name).booleanOrFalse.not())
                }
                imGroupInfoDissolveCl.onClick {
                    GroupDialogs.createDisbandGroupDialog(this@GroupInfoActivity, DissolveGroupAction(this@GroupInfoActivity)).show()
                }
                // Avatar taps are bound only when the detail carries an avatar URL. Both the
                // header logo and the avatar row then open previewAvatar with that URL.
                d.avatar?.let { url ->
                    IMAvatarUtils.setAvatar(binding.imGroupInfoLogo, d.name, url)
                    IMAvatarUtils.setAvatar(binding.imGroupInfoAvatarLogo, d.name, url).apply {
                        imGroupInfoAvatarCl.onClick { previewAvatar(url) }
                        imGroupInfoLogo.onClick { previewAvatar(url) }

                    }


                }
                // For example, an empty name with a total of 12 shows "群聊(12)".
                val name = if (d.name.isNullOrEmpty()) "群聊" else d.name

                binding.imGroupInfoName.text = "$name(${d.total})"
                //群名称
                binding.imGroupInfoName.setOnClickListener(EditGroupNameClickListener(binding.imGroupInfoName, 500, this@GroupInfoActivity))
                //关系
                binding.imGroupInfoGroupIntroLabel.text =
                    if (d.groupBelong.isNullOrEmpty()) "" else d.groupBelong
                binding.imGroupInfoMemberMoreTv.text = "查看所有成员(${d.total}人)"

                binding.imGroupInfoGroupNameTv.text = d.name
                // Only an exact INNER type gets the inner badge. Any other value, null included,
                // gets the outer style.
                if (d.groupType == GroupLabelType.INNER.name) {
                    binding.imGroupInfoType.text = "内部"
                    binding.imGroupInfoType.setTextColorRes(R.color.im_2F5DF2)
                    binding.imGroupInfoType.setBackgroundResource(R.drawable.im_bg_radius_stroke_light_blue_4)
                    binding.imGroupInfoGroupTypeLabel.text = "内部"
                } else {
                    binding.imGroupInfoType.text = "外部"
                    binding.imGroupInfoType.setTextColorRes(R.color.im_FF9F47)
                    binding.imGroupInfoType.setBackgroundResource(R.drawable.im_bg_radius_stroke_light_yellow_4)
                    binding.imGroupInfoGroupTypeLabel.text = "外部"

                }
                val labs = d.groupAllLabels
                // The label row is hidden for a null or empty label list.
                if (labs.isNullOrEmpty()) {
                    binding.imGroupInfoLabRv.setGone()
                } else {
                    binding.imGroupInfoLabRv.setVisible()
                    binding.imGroupInfoLabRv.models = labs.toMutableList()
                }
                // desc is captured by the intro click, so the handler uses the description from
                // this detail load.
                var desc = d.desc ?: ""

                //群公告
                binding.imGroupInfoGroupIntroCl.onClick { onIntroClick(d, desc) }

                binding.imGroupInfoGroupIntroTv.text = desc


                //查询群成员列表
                groupInfoViewModel.getGroupMemberList(groupId, 1, when (memberType) {
                    // The page size is fixed here from memberType and ordinaryInvent as just
                    // stored, so a change of role needs a new detail load before the grid resizes.
                    MemberType.MEMBER -> {
                        if (ordinaryInvent && !forbiddenEnumList?.contains(ForbiddenEnum.GROUP_ALLOW_ORDINARY_INVENT.name).booleanOrFalse) {
                            9
                        } else {
                            10
                        }
                    }

                    else -> {
                        8
                    }
                })
            }

            //查看群聊记录

            binding.imGroupInfoRecordSearchLl.onClick {
                // The record search routes take the group id from the detail, while the
                // group-manager and QR actions use groupId.
                ImRoutes.ChatSearchRoute.buildPostcard(
                    d?.imGroupId.toString(),
                    null,
                    true,
                    groupType = groupLabelType

                ).navigation(this@GroupInfoActivity)
            }
            binding.imGroupInfoRecordImageLl.onClick {
                ImRoutes.ChatSearchRecordRoute.buildPostcard(
                    d?.imGroupId.toString(),
                    null,
                    ChatSearchType.IMG.name
                ).navigation(this@GroupInfoActivity)
            }
            binding.imGroupInfoRecordLinkLl.onClick {
                ImRoutes.ChatSearchRecordRoute.buildPostcard(
                    d?.imGroupId.toString(),
                    null,
                    ChatSearchType.LINK.name
                ).navigation(this@GroupInfoActivity)
            }
            binding.imGroupInfoRecordFileLl.onClick {
                ImRoutes.ChatSearchRecordRoute.buildPostcard(
                    d?.imGroupId.toString(),
                    null,
                    ChatSearchType.FILE.name
                ).navigation(this@GroupInfoActivity)
            }
            //跳转群管理
            imGroupInfoManagerCl.onClick {
                ImRoutes.GroupManagerRoute.buildPostcard(groupId).navigation(this@GroupInfoActivity)
            }

            //获取群二维码
            imGroupInfoCode.onClick {
                // Both QR buttons send the same request. The code comes back through qrCodeLive to
                // showQrCodeDialog.
                groupInfoViewModel.getGroupQrCode(
                    ImGetGroupQrCodeReq(groupId, "GROUP")
                )
            }
            //群二维码
            binding.imGroupInfoGroupCode.onClick {
                groupInfoViewModel.getGroupQrCode(
                    ImGetGroupQrCodeReq(groupId, "GROUP")
                )
            }
        }

    }

    /**
     * Members open the description screen directly, and the third argument is false for them.
     * Other roles get the action sheet when a description exists, or the editor when it is empty.
     * When the forbidden list contains GROUP_AVATAR, the click does nothing for them.
     */
    private fun onIntroClick(
        d: ImChatGroupDetailResp?,
        desc: String
    ) {
        when (memberType) {
            MemberType.MEMBER -> {
                ContactRoutes.GroupInstructionRoute.buildPostcard(groupId, desc, memberType != MemberType.MEMBER).navigation()
            }

            else -> {
                if (forbiddenEnumList?.contains(ForbiddenEnum.GROUP_AVATAR.name).booleanOrFalse) {

                } else {
                    if (desc.isNotEmpty()) {
                        showIntroDialog(d?.descIsTop.booleanOrFalse, desc)
                    } else {
                        ContactRoutes.GroupInstructionRoute.buildPostcard(groupId, desc, memberType != MemberType.MEMBER).navigation()
                    }
                }
            }
        }
    }

    /**
     * Each toggle updates its cached flag and sends the full set of settings through
     * updateGroupSetting.
     */
    private fun onAtAllToggled(isChecked: Boolean): Unit {
        atAll = isChecked
        updateGroupSetting()
    }

    /**
     * Sends both flags in one request. The other flag's value comes from the same detail object,
     * which the mute handler also updates.
     */
    private fun onTopToggled(d: ImChatGroupDetailResp, isChecked: Boolean) {
        d.isTop = isChecked
        imManagerViewModel.setNoticeAndTop(
            ImSetNoticeAndTopReq(
                groupId,
                null,
                WygUserManager.instanceLazy.imUserId,
                d.isNotice.booleanOrFalse,
                d.isTop.booleanOrFalse,
                null
            )
        )
    }

    private fun onNoticeToggled(d: ImChatGroupDetailResp, isChecked: Boolean) {
        d.isNotice = !isChecked
        imManagerViewModel.setNoticeAndTop(
            ImSetNoticeAndTopReq(
                groupId,
                null,
                WygUserManager.instanceLazy.imUserId,
                d.isNotice.booleanOrFalse,
                d.isTop.booleanOrFalse,
                null
            )
        )
    }

    private fun onForbiddenChatToggled(isChecked: Boolean) {
        GroupDialogs.createDisableGroupCardDialog(this, PrivateChatToggleAction(this, isChecked)).show()
    }

    private fun onAllowModifyNameToggled(isChecked: Boolean) {
        allowModifyName = isChecked
        updateGroupSetting()
    }

    /**
     * A null list leaves the robot strip unchanged. More than five robots collapse to the first
     * four plus an isMore entry; for example, 6 robots show 4 plus that entry. Five or fewer are
     * shown as they are.
     */
    private fun updateRobotList(it: List<RobotResp>?) {
        if (it == null) return
        robotList.clear()
        robotList.addAll(it)
        //机器人
        binding.imGroupInfoRobotRv.linear(RecyclerView.HORIZONTAL).setup {
            addType<RobotResp> {
                R.layout.im_item_robot
            }
            onBind {
                val model = getModel<RobotResp>()
                val itemBinding = getBinding<ImItemRobotBinding>()
                // The strip lays the robots side by side, each as wide as its logo and name.
                itemView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                IMAvatarUtils.setAvatar(itemBinding.logo, model.name, model.avatarUrl)
                itemBinding.name.text = model.name
                itemBinding.rightIcon.setGone()
            }
        }
        binding.imGroupInfoRobotRv.models = if (robotList.size > 5) {
                arrayListOf(
                    *robotList.subList(0, 4).onEach { it.isMore = false }.toTypedArray(),
                    RobotResp(
                        isMore = true

                    )
                )

            } else {
                robotList
            }

    }

    /**
     * Does nothing for a null code. A fresh layout replaces qrCodeView each time, so a save always
     * captures the dialog shown last.
     */
    private fun showQrCodeDialog(it: String?) {
        it?.let {
            // dialog is declared before the close handler but assigned afterwards. The handler
            // reads it at click time, when it already holds the created dialog.
            var dialog: Dialog? = null
            val qrCode = QrCodeEncoder().encode(it)
            qrCodeView = LayoutInflater.from(this)
                .inflate(R.layout.im_layout_group_qr_code, null)
            // If encoding fails, the dialog still opens, but without the image and without the
            // save and close handlers.
            if (qrCode != null) {
                qrCodeView?.findViewById<ImageView>(R.id.imv_qr_code)?.setImageBitmap(qrCode)
                qrCodeView?.findViewById<TextView>(R.id.tv_save_qr_code)?.onClick {
                    storagePermissionLauncher.launch(null)
                }
                qrCodeView?.findViewById<ImageView>(R.id.imv_close_qr_dialog)?.onClick {
                    dialog?.dismiss()
                }
            }
            dialog = WygCommonDialog.Builder(this)
                .setCustomView(qrCodeView)
                .setBackgroundRes(R.mipmap.im_qrcode_bg)
                .hideButtonArea()
                .create()
            dialog.show()

        }
    }

    /**
     * Dispatches on the tile's operaType ordinal. COMMON opens the member's card. ADD and REDUCE
     * depend on groupAttr, memberType, groupLabelType and createType as stored by bindGroupDetail.
     */
    private fun onMemberItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (memberList[position].operaType) {
            OperaType.COMMON.ordinal -> {
                ContactRoutes.CardPersonRoute
                    .buildPostcard(InfoType.GROUP.name, memberList[position].imUserId, groupId, ChannelType.GROUP.name)
                    .navigation()
            }

            OperaType.ADD.ordinal -> {
                when (groupAttr) {
                    GroupRelationshipType.COMPANY.name -> {
                        when (memberType) {
                            MemberType.MEMBER -> {
                                GroupDialogs.createJoinCompanyGroupDialog(this) {}.show()
                            }

                            else -> {
                                // The second argument is true when the user's current tenant
                                // differs from the group's tenant. TenantSwitchCallback handles
                                // the choice.
                                GroupDialogs.createChangeTenantDialog(
                                    this,
                                    WygUserManager.instanceLazy.userInfo?.tenant?.tenantId != tenantId,
                                    TenantSwitchCallback(this)
                                ).show()
                            }
                        }
                    }

                    else -> {
                        when (groupLabelType) {
                            GroupLabelType.INNER.name -> {
                                // Manually created inner groups first check the user's join
                                // authority for the tenant, and the answer arrives in
                                // onInviteChecked. Other inner groups go straight to the add
                                // screen with the group's tenant data.
                                if (createType == GroupCreateType.MANUAL.name) {
                                    groupInfoViewModel.checkJoinManualInnerGroupAuth(tenantId ?: "")
                                } else {
                                    ContactRoutes.NewCreateAndAddRoute.buildPostcard(
                                        tenantId,
                                        groupBelong,
                                        tenantAvatar,
                                        groupId,
                                        CreateType.COMMON
                                    ).navigation()
                                }
                            }

                            else -> {
                                // External groups open the add screen with empty tenant fields.
                                ContactRoutes.NewCreateAndAddRoute.buildPostcard(
                                    "",
                                    "",
                                    "",
                                    groupId,
                                    CreateType.COMMON
                                ).navigation()
                            }
                        }
                    }
                }
            }

            OperaType.REDUCE.ordinal -> {
                when (groupAttr) {
                    GroupRelationshipType.COMPANY.name -> {
                        // Company groups show a dialog instead of opening member removal.
                        GroupDialogs.createCompanyGroupDialog(
                            this,
                        ) {}.show()
                    }

                    else -> {
                        ContactRoutes.RemoveMemberRoute.buildPostcard(groupId)
                            .navigation()
                    }

                }

            }
        }

    }

    /**
     * Triggered by description changes. A true result shows a toast and refetches the detail;
     * anything else is ignored.
     */
    private fun onOperationSucceeded(ok: Boolean?) {
        if (ok == true) {
            ToastUtils.showShort("操作成功！")
            groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))
        }

    }

    /**
     * Forwards the cleared chat id on the bus so other screens showing that chat can react.
     */
    private fun onMessagesCleared(it: String?) {
        LiveEventBus.get<String>("im_event_msg_clear").post(it)
        ToastUtils.showShort("已清空！")

    }

    /**
     * A member type string that matches none of the three leaves memberType as it was. The detail
     * is requested even for a null result, so bindGroupDetail always runs after a membership load.
     */
    private fun onMemberInfoLoaded(it: GroupMemberResp?) {
        binding.apply {
            it?.let {
                this@GroupInfoActivity.memberRemark = it.memberRemark
                imGroupInfoChatNameTv.text = it.memberRemark
                when (it.memberType) {
                    MemberType.LEADER.name -> {
                        memberType = MemberType.LEADER
                    }

                    MemberType.MANAGER.name -> {
                        memberType = MemberType.MANAGER
                    }

                    MemberType.MEMBER.name -> {
                        memberType = MemberType.MEMBER
                    }
                }

            }
            groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))

        }
    }

    /**
     * Posts the group id on the bus before finishing, so listeners learn of the change as this
     * screen closes; onGroupExited does the same for leaving.
     */
    private fun onGroupDissolved(gp: String?) {
        LiveEventBus.get<String>("im_event_group_dissolve").post(gp)
        finish()

    }

    private fun onGroupExited(gp: String?) {
        LiveEventBus.get<String>("im_event_exit_group").post(gp)
        finish()

    }

    /**
     * The new remark is shown at once, and the refetched detail redraws the rest.
     */
    private fun onRemarkUpdated(remark: String?) {
        groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))
        memberRemark = remark
        binding.imGroupInfoChatNameTv.text = remark
    }

    private fun onGroupNameUpdated(name: String?) {
        groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))
        binding.imGroupInfoGroupNameTv.text = name

    }

    /**
     * Clearing finishOnExit changes what isCloseAnimationEnabled reports before this screen closes for
     * the chat screen.
     */
    private fun onChatEntered(it: String?) {
        finishOnExit = false
        finish()
    }

    private fun onReportSucceeded(it: Boolean?) {
        ToastUtils.showShort("举报成功")
    }

    /**
     * Reached through joinAuthLive. On true it refetches the user's membership, which reruns the
     * detail and member loads.
     */
    private fun onNameModified(ok: Boolean?) {
        if (ok == true) {
            ToastUtils.showShort("修改成功")
            groupInfoViewModel.getGroupMemberDetail(groupId)
        }
    }

    /**
     * Receives the answer of checkJoinManualInnerGroupAuth. True opens the add screen with the
     * group's tenant data; false explains that only members of the organisation may invite.
     */
    private fun onInviteChecked(it: Boolean?) {
        if (it == true) {
            ContactRoutes.NewCreateAndAddRoute.buildPostcard(
                tenantId, groupBelong, tenantAvatar, groupId,
                CreateType.COMMON
            ).navigation()
        } else {
            ToastUtils.showShort("该群为内部群,只有组织内部成员可以邀请入群,请先加入该组织")
        }
    }

    /**
     * isSelectable is cleared before the type check, so one result is handled per selection and
     * later results are ignored until the flag is set again. Only IMG results start
     * saveGroupAvatars, which runs inside the activity's lifecycle scope.
     */
    private fun onImageMessageReceived(it: Triple<String, ImOssSaveFileResp?, String>?) {
        if (CommonStatusManager.isSelectable) {
            CommonStatusManager.isSelectable = false
            if (it?.first == MsgContentType.IMG.name) {
                lifecycleScope.launch {
                    saveGroupAvatars(it, this@GroupInfoActivity)
                }
            }
        }
    }

    /**
     * After a successful avatar update, the detail is refetched so the new avatar is bound.
     */
    private fun onUpdateSucceeded(ok: Boolean?) {
        if (ok == true) {
            ToastUtils.showShort("更新成功!")
            groupInfoViewModel.getGroupDetail(ImGroupDetailReq(groupId))

        }
    }

    /**
     * Dismisses the loading dialog on every emission, including emissions not caused by a tenant
     * switch.
     */
    private fun onTenantLoaded(tenant: Tenant?) {
        this@GroupInfoActivity.dismissLoadingDialog()
        pendingTenant?.let {
            if (it) {
                SchemeRouter.open(
                    this,
                    ApiUrls.createEnterpriseUrl()
                )
            } else {
                SchemeRouter.open(
                    this,
                    ApiUrls.joinEnterpriseUrl()
                )
            }
        }
        pendingTenant = null

    }

    private fun onSettingClick(view: View) {
        GroupDialogs.createClearHistoryDialog(this, ClearMessageCallback(this)).show()
    }

    /**
     * The last argument is true only when the stored label type equals the name of
     * GroupType.OUTER.
     */
    private fun onMemberListClick(view: View) {
        ContactRoutes.GroupMemberRoute

            .buildPostcard(groupId, memberType, false, groupLabelType == GroupType.OUTER.name).navigation()
    }

    /**
     * The chosen text itself is sent as the report reason, together with the group id and the type
     * "GROUP".
     */
    internal fun showReportDialog() {
        val list = arrayListOf(
            "色情或淫秽内容",
            "骚扰或威胁",
            "暴力或令人不安的内容",
            "诈骗或欺诈行为",
            "违反版权或知识产权",
            "广告或垃圾信息",
            "冒充或恶意行为"
        )
        TextChooseBottomDialog(list, null, object : TextChooseBottomDialog.TextChooseCallback {
            override fun onTextSelected(content: String) {
                groupInfoViewModel.report(ReportReq(content, groupId, "GROUP"))
            }
        }).show(supportFragmentManager, "report")
    }

    /**
     * For SCHOOLMATE, FELLOW and ACCOMPANY groups, the dialog's checkbox value is saved as that
     * kind's auto-join preference before the leave request. Other kinds only leave. Completion
     * comes back through memberLeaveGroupId, which finishes the screen.
     */
    private fun showExitGroupDialog() {
        ExitGroupDialog().apply {
            setFragmentManager(supportFragmentManager)
            setGroupAttr(this@GroupInfoActivity.groupAttr ?: "")
            setNegativeButtonMethod { dialog, _ -> dialog?.dismiss() }
            setPositiveButtonWithAttrMethod { dialog, _, attr, checked ->
                Log.e(this@GroupInfoActivity.javaClass.simpleName, "showExitGroupDialog: $attr", null)
                when (attr) {
                    GroupRelationshipType.SCHOOLMATE.name -> imManagerViewModel.setAutoJoinSchoolGroup(checked)

                    GroupRelationshipType.FELLOW.name -> imManagerViewModel.setIsAutoJoinFellowGroup(checked)

                    GroupRelationshipType.ACCOMPANY.name -> imManagerViewModel.setAutoJoinIndustryGroup(checked)
                }
                imManagerViewModel.memberLeaveGroup(ImLeaveGroupReq(groupId, WygUserManager.instanceLazy.imUserId))
                dialog?.dismiss()
            }
            show()
        }
    }

    /**
     * Choices are matched by their text, so the labels in the list and in the when must stay
     * identical. The first label depends on the current top state.
     */
    private fun showIntroDialog(descIsTop: Boolean, desc: String) {
        val list = arrayListOf(if (descIsTop) "取消置顶" else "置顶", "清空公告", "编辑公告")
        TextChooseBottomDialog(list, null, object : TextChooseBottomDialog.TextChooseCallback {
            override fun onTextSelected(content: String) {
                when (content) {
                    "置顶" -> groupInfoViewModel.groupDescSetting(
                        ImGroupDescReq(groupId, groupDescSettingEnum = GroupDescSettingEnum.TOP.name)
                    )

                    "取消置顶" -> groupInfoViewModel.groupDescSetting(
                        ImGroupDescReq(groupId, groupDescSettingEnum = GroupDescSettingEnum.NOT_TOP.name)
                    )

                    "清空公告" -> groupInfoViewModel.groupDescSetting(
                        ImGroupDescReq(groupId, groupDescSettingEnum = GroupDescSettingEnum.DELETE.name)
                    )

                    "编辑公告" -> ContactRoutes.GroupInstructionRoute
                        .buildPostcard(groupId, desc, memberType != MemberType.MEMBER).navigation()
                }
            }
        }).show(supportFragmentManager, "intro")
    }

    /**
     * Sends every cached flag, not just the changed one. Any field not yet filled by
     * bindGroupDetail would go out as its default.
     */
    private fun updateGroupSetting() {
        groupInfoViewModel.updateGroupSetting(
            ImGroupSettingReq(
                imGroupId = groupId,
                imUserId = WygUserManager.instanceLazy.imUserId,
                isAdminConfirm = adminConfirm,
                isAllSilence = allSilence,
                isAtAll = atAll,
                isModifyName = allowModifyName,
                isOrdinaryInvent = ordinaryInvent,
                isPrivate = privateGroup
            )
        )
    }

    /**
     * These EasyPermissions callbacks are empty. A grant for request code 2 is covered by the
     * annotated avatarReadStorageTask.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    /**
     * Returns false after onChatEntered, otherwise true.
     */
    override fun isCloseAnimationEnabled(): Boolean {
        return finishOnExit
    }

    override fun onPrepareData() {
        super.onPrepareData()
        this.setupImmersiveBar()
    }

    /**
     * For COMPANY and DEPT groups, the current tenant info is fetched again as the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (groupAttr == GroupRelationshipType.COMPANY.name || groupAttr == GroupRelationshipType.DEPT.name) {
            enterpriseViewModel.acquirePresentTenantInfo()
        }

    }

    /**
     * Starts the load chain on every resume, so returning from the member, manager or description
     * screens refreshes the page.
     */
    override fun onResume() {
        super.onResume()
        groupInfoViewModel.getGroupMemberDetail(groupId)
    }

    /**
     * Sets up the back arrow and the title as a side effect before reporting that a toolbar is
     * used.
     */
    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { view: View ->
            finish()
        }
        setToolbarTitle(R.string.im_group_info)
        return true
    }

    override fun refresh() {
    }

    /**
     * Only a permanent denial leads anywhere. After the user agrees in the dialog, the system
     * app-details settings for this package open.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            BasePermissionDialogManager.showPermissionDeniedDialog(this, perms) { granted ->
                if (granted) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Request code 2 matches the code passed to requestPermissions below, so EasyPermissions can
     * call this method again once READ_EXTERNAL_STORAGE is granted.
     */
    @AfterPermissionGranted(2)
    private fun avatarReadStorageTask() {
        Log.e("TAG", "avatarReadStorageTask: ${hasStoragePermission()}", null)
        if (hasStoragePermission()) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureSelectorStyle())
                .setImageEngine(GlideImageLoader.getInstance())
                .setCropEngine(CropLauncher())
                .setMaxSelectNum(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // setMaxSelectNum(1) limits the picker to one image, and each result is
                        // uploaded on its own.
                        result?.forEach { media ->
                            val cutPath = media.cutPath
                            // The crop path is used only when it is a content URI and the media
                            // was neither cut nor compressed; otherwise availablePath is used. A
                            // path that resolvePath cannot map becomes "", which adds no file name
                            // to the upload request.
                            val path = if (PictureMimeType.isContent(cutPath) && !media.isCut && !media.isCompressed) {
                                cutPath
                            } else {
                                media.availablePath
                            }
                            val targetPath = MediaGalleryHelper.resolvePath(
                                this@GroupInfoActivity,
                                path
                            ) ?: ""
                            putImgFileToOss(targetPath)
                        }
                    }

                    override fun onCancel() {
                    }
                })
        } else {
            BasePermissionDialogManager.showStoragePermissionDialog(this) { granted ->
                if (granted) {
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

    /**
     * The first callback previews the image; the second starts picking a new avatar.
     */
    fun showAvatarDialog(url: String) {

        GroupAvatarBottomDialog(
            url,
            object : GroupAvatarBottomDialog.UrlCallback {
                override fun onResult(url: String) {
                    MediaBrowserLauncher.showGlideImage(this@GroupInfoActivity, url, true)
                }

            },
            object : GroupAvatarBottomDialog.UrlCallback {
                override fun onResult(url: String) {
                    avatarReadStorageTask()

                }

            }
        ).show(supportFragmentManager, "groupAvatar")

    }

    /**
     * Leaders and managers get the avatar menu unless GROUP_AVATAR is forbidden, in which case
     * they only preview it, like members. A null forbidden list counts as nothing forbidden.
     */
    private fun previewAvatar(url: String) {
        when (memberType) {
            MemberType.MANAGER -> {
                forbiddenEnumList?.apply {
                    if (this.contains(ForbiddenEnum.GROUP_AVATAR.name).booleanOrFalse) {
                        MediaBrowserLauncher.showGlideImage(this@GroupInfoActivity, url, true)
                    } else {
                        showAvatarDialog(url)
                    }
                } ?: run {
                    showAvatarDialog(url)
                }
            }

            MemberType.LEADER -> {
                forbiddenEnumList?.apply {
                    if (this.contains(ForbiddenEnum.GROUP_AVATAR.name).booleanOrFalse) {
                        MediaBrowserLauncher.showGlideImage(this@GroupInfoActivity, url, true)
                    } else {
                        showAvatarDialog(url)
                    }
                } ?: run {
                    showAvatarDialog(url)
                }

            }

            MemberType.MEMBER -> {
                MediaBrowserLauncher.showGlideImage(this@GroupInfoActivity, url, true)

            }

            else -> {}
        }
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE, the same permission that avatarReadStorageTask requests.
     */
    fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            "android.permission.READ_EXTERNAL_STORAGE"
        )
    }

    /**
     * Only the last segment after "/" goes into the upload config; for example, "/x/y/a.jpg" gives
     * "a.jpg". A path ending in "/" gives an empty name and leaves the list empty. The full path
     * and the built request go to the two-argument putImgFileToOss inside lifecycleScope, so the
     * work is cancelled with the activity.
     */
    private fun putImgFileToOss(url: String) {
        val files = ArrayList<String>()
        val fileName = url.split("/").last()
        if (fileName.isNotEmpty()) {
            files.add(fileName)
        }
        val req = OssUploadManger.UploadConfigBuilder()
            .addFilePaths(files)
            .setImGroupId(null)
            .setServiceEnum(ServiceEnum.IM)
            .setCommonBucket(false)
            .buildRequest()
        lifecycleScope.launch {
            putImgFileToOss(url, req)
        }
    }

}
