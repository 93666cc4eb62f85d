/*
 * Shows the group a scanned code points to and lets the user apply to join it. release2 reads the
 * group id from the launching intent. refresh then subscribes to the view model's group-detail and
 * add-group results before asking for the detail, so replies arrive in showGroupDetail and
 * onApplyResult. The join button is wired only after a detail arrives, and any non-null apply
 * result closes the screen, either after opening the group chat or after a toast.
 */
package com.quavano.im.chat

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import throttle.ClickThrottle as ClickRecord
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.R
import com.quavano.im.base.ImBaseActivity
import com.quavano.im.contacts.request.GroupInfoViewModel
import com.quavano.im.contacts.utils.IMAvatarUtils
import com.quavano.im.databinding.ImActivityScanResultApplyGroupBinding
import com.quavano.model.contact.entity.enum_.VerifyType
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.resp.ImAddGroupResp
import com.quavano.model.im.resp.ImChatGroupDetailResp
import com.quavano.module.manager.WygUserManager
import app.routes.ImRoutes

class ImScanResultApplyGroupActivity : ImBaseActivity() {

    private var groupId: String? = null

    private val viewModel by viewModels<GroupInfoViewModel>()

    private lateinit var binding: ImActivityScanResultApplyGroupBinding

    override fun release2() {
        super.release2()
        // If the extra is missing, groupId stays null and later requests send an empty id.
        groupId = intent.getStringExtra(EXTRA_KEY_GROUP_ID)
    }

    override fun hasToolbar(): Boolean {
        setLeftIcon(R.mipmap.im_toolbar_left_arrow) {
            onBackClicked()
        }
        setToolbarTitle(R.string.im_title_bar_center_scan_result_apply_group)
        return true
    }

    override fun getLayoutId(): Int = R.layout.im_activity_scan_result_apply_group

    override fun initView(rootView: View) {
        binding = ImActivityScanResultApplyGroupBinding.bind(rootView)
    }

    override fun refresh() {
        // Both observers are registered before getGroupDetail is called.
        viewModel.groupDetailLive.observe(this, ::showGroupDetail)
        viewModel.addGroupLive.observe(this, ::onApplyResult)
        viewModel.getGroupDetail(ImGroupDetailReq(groupId ?: ""))
    }

    private fun showGroupDetail(item: ImChatGroupDetailResp?) {
        item?.let {
            IMAvatarUtils.setAvatar(binding.imGroupHeader, item.name, item.avatar)
            // A null or empty name falls back to the literal, and the member count is added only
            // when it is positive, e.g. name "A" with total 5 shows "A(5)".
            var name = item.name?.takeIf { it.isNotEmpty() } ?: "群聊"
            if (it.total > 0) {
                name += "(${it.total})"
            }
            binding.tvGroupName.text = name
            val joinButton: View = binding.btnJoinGroup
            // Each new detail replaces this listener, so applying uses the latest item's name.
            joinButton.setOnClickListener {
                // Ignore repeated clicks on the same view within one second
                if (joinButton.hashCode() != ClickRecord.lastViewHash) {
                    // The record holds one view hash and one time, so a click on another view in
                    // between lets this click through at once.
                    ClickRecord.lastViewHash = joinButton.hashCode()
                    ClickRecord.lastClickTime = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - ClickRecord.lastClickTime > 1000L) {
                    ClickRecord.lastClickTime = System.currentTimeMillis()
                } else {
                    return@setOnClickListener
                }
                viewModel.addGroup(
                    ImAddGroupReq(
                        WygUserManager.instance.imUserId ,
                        groupId ?: "",
                        null,
                        VerifyType.APPLY.type,
                        true),
                    item.name?.takeIf { it.isNotEmpty() } ?: "群聊"
                )
            }
        }
    }

    private fun onApplyResult(pair: Pair<ImAddGroupResp?, String>) {
        // A null response leaves the screen open with no message.
        if (pair.first != null) {
            if (pair.first?.directEntryGroup == true) {
                // When the response allows direct entry, the group chat opens by imGroupId before
                // this screen finishes.
                ImRoutes.ChatRoute.buildPostcard(
                    targetId = pair.first?.imGroupId,
                    chatType = ChatType.GROUP.name,
                    null
                ).navigation()
                finish()
            }
            else {
                ToastUtils.showShort("您申请加入\"${pair.second}\"，正在等待群主确认中")
                finish()
            }
        }
    }

    private fun onBackClicked() {
        finish()
    }

    companion object {
        const val EXTRA_KEY_GROUP_ID = "extra_key_group_id"

        /**
         * The id is stored under the key that release2 reads.
         */
        fun createIntent(context: Context, groupId: String): Intent {
            return Intent(context, ImScanResultApplyGroupActivity::class.java).apply {
                putExtra(EXTRA_KEY_GROUP_ID, groupId)
            }
        }
    }
}
