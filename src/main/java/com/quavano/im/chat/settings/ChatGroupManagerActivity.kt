/*
 * Shows and edits a chat group's management switches, working on the group whose id ARouter
 * injects. refresh observes the group detail and then fetches it, and each emitted detail goes to
 * bindGroupDetail, which copies the server flags into local fields, enables or disables switches
 * and attaches listeners. Every toggle updates its field and then calls saveSettings, which sends
 * all six flags through ImManagerViewModel and marks refreshNeeded. Leaving by the toolbar arrow
 * or by system back returns result code 1000 carrying that flag.
 */
package com.quavano.im.chat.settings

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.chat.vm.ImManagerViewModel
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImActivityChatGroupManagerBinding
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImGroupSettingReq
import com.quavano.model.im.resp.ForbiddenEnum
import com.quavano.model.im.resp.ImChatGroupDetailResp
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/im/chatManagerActivity")
class ChatGroupManagerActivity : ImBaseActivity() {

    private lateinit var binding: ImActivityChatGroupManagerBinding
    /**
     * Set when any setting is sent and reported to the caller on exit, so the caller can reload;
     * it stays false if the user changes nothing.
     */
    private var refreshNeeded = false
    /**
     * Names of ForbiddenEnum entries from the server; a switch whose entry appears here is shown
     * disabled.
     */
    private var forbiddenList: List<String>? = null

    /**
     * Filled by ARouter injection from the route's "groupId" extra; a null id is sent as an empty
     * string when fetching details.
     */
    @Autowired(name = "groupId")
    @JvmField
    var groupId: String? = null

    /**
     * Local copies of the six group flags. saveSettings sends all of them, so atAll and
     * modifyName, which have no switch here, are resent exactly as loaded.
     */
    private var allSilence = false
    private var atAll = false
    private var ordinaryInvent = false
    private var adminConfirm = false
    private var modifyName = false
    private var privateGroup = false

    private val imViewModel by viewModels<ImViewModel>()
    private val managerViewModel  by viewModels<ImManagerViewModel>()

    /**
     * Toolbar back path; mirrors onBackPressed so both exits hand back result code 1000 with the
     * refresh flag.
     */
    private fun back() {
        setResult(1000, Intent().putExtra("extra_key_is_refresh", refreshNeeded))
        finish()
    }

    override fun onBackPressed() {
        setResult(1000, Intent().putExtra("extra_key_is_refresh", refreshNeeded))
        super.onBackPressed()
    }

    override fun release2() {
        super.release2()
        // Resolves the @Autowired groupId from the route that launched this activity.
        ARouter.getInstance().inject(this)
    }

    override fun onPrepareData() {
        super.onPrepareData()
        setupImmersiveBar()
    }

    override fun getLayoutId() = R.layout.im_activity_chat_group_manager

    override fun initView(rootView: View) {
        binding = ImActivityChatGroupManagerBinding.bind(rootView)
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) { back() }
        setToolbarTitle(R.string.im_title_bar_group_manager)
        return true
    }

    override fun refresh() {
        // The observer is tied to this activity's lifecycle, and each emitted detail rebinds every
        // switch.
        imViewModel.groupDetailLive.observe(this) {
            bindGroupDetail(it)
        }

        imViewModel.fetchGroupDetail(ImGroupDetailReq(groupId.orEmpty()))
    }

    private fun bindGroupDetail(groupDetail: ImChatGroupDetailResp?) {
        // A null detail leaves all fields and switches untouched.
        groupDetail?.apply {
            // With a list of ["GROUP_BUTTON_ADMIN_CONFIRM"], contains gives true, so
            // needVerifyItem is disabled. With a null list, contains yields null, booleanOrFalse
            // turns that into false, and the switch stays enabled.
            forbiddenList = this.forbiddenEnumList
            allSilence = isAllSilence.booleanOrFalse
            atAll = isAtAll.booleanOrFalse
            ordinaryInvent = isOrdinaryInvent.booleanOrFalse
            adminConfirm = isAdminConfirm.booleanOrFalse
            modifyName = isModifyName.booleanOrFalse
            privateGroup = isPrivate.booleanOrFalse

            // 设置各选项初始状态
            if (!forbiddenList?.contains(ForbiddenEnum.GROUP_BUTTON_ADMIN_CONFIRM.name)
                    .booleanOrFalse
            ) {
                binding.needVerifyItem.setSwitchButtonEnable(true)
            } else {
                binding.needVerifyItem.setSwitchButtonEnable(false)
            }
            if (!forbiddenList?.contains(ForbiddenEnum.GROUP_BUTTON_ORDINARY_INVENT.name)
                    .booleanOrFalse
            ) {
                binding.allowNormalInviteItem.setSwitchButtonEnable(true)
            } else {
                binding.allowNormalInviteItem.setSwitchButtonEnable(false)
            }

            // 设置监听
            binding.allMuteItem.setSwitchListener(allSilence) { buttonView, isChecked ->
                onAllSilenceChanged(buttonView, isChecked)
            }
            binding.allowNormalInviteItem.setSwitchListener(ordinaryInvent) { buttonView, isChecked ->
                onOrdinaryInventChanged(buttonView, isChecked)
            }
            binding.needVerifyItem.setSwitchListener(adminConfirm) { buttonView, isChecked ->
                onAdminConfirmChanged(buttonView, isChecked)
            }
            // The checked state is applied before the listener is attached, so showing the loaded
            // value is done before onPrivateChanged is registered.
            binding.disablePrivateChatSwitch.setChecked(privateGroup)
            binding.disablePrivateChatSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onPrivateChanged(buttonView, isChecked)
            }
        }
    }

    // 各选项变化监听
    private fun onAllSilenceChanged(buttonView: CompoundButton, isChecked: Boolean) {
        allSilence = isChecked
        saveSettings()
    }

    private fun onOrdinaryInventChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ordinaryInvent = isChecked // 是否允许普通群成员邀请他人
        saveSettings()
    }

    private fun onAdminConfirmChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adminConfirm = isChecked
        saveSettings()
    }

    private fun onPrivateChanged(buttonView: CompoundButton, isChecked: Boolean) {
        privateGroup = isChecked
        saveSettings()
    }

    /**
     * Any single toggle sends the whole snapshot of flags, not only the changed one. refreshNeeded
     * is set as soon as the request is issued, without waiting for its outcome.
     */
    private fun saveSettings() {
        managerViewModel.updateGroupSetting(
            ImGroupSettingReq(
                imGroupId = groupId,
                imUserId = WygUserManager.getInstanceLazy().getImUserId(),
                isAdminConfirm = adminConfirm,
                isAllSilence = allSilence,
                isAtAll = atAll,
                isModifyName = modifyName,
                isOrdinaryInvent = ordinaryInvent,
                isPrivate = privateGroup
            )
        )
        refreshNeeded = true
    }
}
